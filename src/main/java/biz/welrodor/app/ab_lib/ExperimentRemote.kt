/*
 * Base for experiments gated on install source. isCriteriaMet asks the device data provider
 * whether the install is organic, and every device qualifies when a subclass sets
 * shouldCheckOrganic to false.
 */
package biz.welrodor.app.ab_lib

import biz.welrodor.app.ab_lib.remoteConfig.RemoteConfig
import biz.welrodor.app.ab_lib.storage.ExperimentStorage
import biz.welrodor.app.ab_lib.utils.deviceDataProvider.MobileDeviceDataProvider
import biz.welrodor.app.ab_lib.utils.logger.Logger

abstract class ExperimentRemote(
    experimentValidVariants: List<String>,
    private val deviceDataProvider: MobileDeviceDataProvider,
    experimentStorage: ExperimentStorage,
    remoteConfig: RemoteConfig,
    delegate: ExperimentLifecycleDelegate,
    logger: Logger
) : BaseExperiment(experimentValidVariants, experimentStorage, remoteConfig, delegate, logger) {

    /**
     * Subclasses override this with false to skip the organic-install check.
     */
    open val shouldCheckOrganic = true

    override fun isCriteriaMet(): Boolean {
        return if (shouldCheckOrganic) deviceDataProvider.isOrganicInstall() else true
    }
}
