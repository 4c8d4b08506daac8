package biz.welrodor.app.ab

import biz.welrodor.app.ab_lib.utils.deviceDataProvider.MobileDeviceDataProvider

/**
 * The app records no install attribution, so every install counts as organic.
 */
class MobileDeviceDataProviderImpl : MobileDeviceDataProvider {

    /**
     * Any experiment criterion based on this therefore always passes.
     */
    override fun isOrganicInstall(): Boolean = true
}
