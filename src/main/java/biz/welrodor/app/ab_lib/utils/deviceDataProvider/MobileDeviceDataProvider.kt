package biz.welrodor.app.ab_lib.utils.deviceDataProvider

/**
 * What an experiment needs to know of the device.
 */
interface MobileDeviceDataProvider {

    /**
     * Read by experiments when deciding whether the device qualifies.
     */
    fun isOrganicInstall(): Boolean
}
