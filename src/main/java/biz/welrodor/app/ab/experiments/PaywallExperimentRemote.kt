/*
 * Configures a paywall experiment whose accepted values are the three paywall variant strings,
 * handing all collaborators straight to ExperimentRemote. It does not override shouldCheckOrganic,
 * so only organic installs meet its entry criteria.
 */
package biz.welrodor.app.ab.experiments

import biz.welrodor.app.ab_lib.ExperimentLifecycleDelegate
import biz.welrodor.app.ab_lib.ExperimentRemote
import biz.welrodor.app.ab_lib.remoteConfig.RemoteConfig
import biz.welrodor.app.ab_lib.storage.ExperimentStorage
import biz.welrodor.app.ab_lib.utils.deviceDataProvider.MobileDeviceDataProvider
import biz.welrodor.app.ab_lib.utils.logger.Logger

class PaywallExperimentRemote(
    deviceDataProvider: MobileDeviceDataProvider,
    experimentStorage: ExperimentStorage,
    remoteConfig: RemoteConfig,
    delegate: ExperimentLifecycleDelegate,
    logger: Logger
) : ExperimentRemote(
    listOf(
        PaywallExperimentVariant.OLD_DESIGN.experimentName,
        PaywallExperimentVariant.NEW_WITH_BUTTON.experimentName,
        PaywallExperimentVariant.NEW_WITH_FEATURES.experimentName
    ),
    deviceDataProvider,
    experimentStorage,
    remoteConfig,
    delegate,
    logger
) {
    /**
     * Identifier of the experiment itself, distinct from the variant strings it accepts.
     */
    override val name = "new_paywall_android"
}
