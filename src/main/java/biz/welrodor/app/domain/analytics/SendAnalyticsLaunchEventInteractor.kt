/*
 * Reports an app launch to analytics, flagging whether it is the first launch and whether the app
 * resumed.
 */
package biz.welrodor.app.domain.analytics

import biz.welrodor.app.gateway.analytics.AnalyticsGateway
import biz.welrodor.app.gateway.device.DeviceGateway

class SendAnalyticsLaunchEventInteractor(
    private val deviceGateway: DeviceGateway,
    private val analyticsGateway: AnalyticsGateway
) {

    fun execute(resumed: Boolean) {
        // Must be read before the launch is marked on the next line.
        val firstLaunch = deviceGateway.isAppsFirstLaunch
        deviceGateway.setAppHasBeenLaunched()
        analyticsGateway.launched(firstLaunch, resumed)
    }
}
