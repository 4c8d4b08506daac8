package biz.welrodor.app.ab.config

import biz.welrodor.app.ab.experiments.PaywallExperimentRemote
import biz.welrodor.app.ab.experiments.PaywallExperimentVariant
import biz.welrodor.app.ab.experiments.valueOfExperimentName
import biz.welrodor.app.ab_lib.ExperimentLifecycleDelegate
import biz.welrodor.app.ab_lib.remoteConfig.RemoteConfig
import biz.welrodor.app.ab_lib.storage.ExperimentStorage
import biz.welrodor.app.ab_lib.utils.deviceDataProvider.MobileDeviceDataProvider
import biz.welrodor.app.ab_lib.utils.logger.Logger
import biz.welrodor.app.ui.purchase.experiments.ExperimentGroup
import io.reactivex.Observable

/**
 * The A/B configuration of the app's screens.
 */
interface CustomizationConfig {

    /**
     * The paywall group of this device, once.
     */
    fun startRemotePaywallExp(): Observable<ExperimentGroup>
}

/**
 * Runs the paywall experiment: the old design is the Base group, the new design with features
 * Test1 and the one with a continue button Test2; a device outside the experiment gets Base.
 */
class CustomizationConfigImpl(
    private val deviceDataProvider: MobileDeviceDataProvider,
    private val experimentStorage: ExperimentStorage,
    private val remoteConfig: RemoteConfig,
    private val delegate: ExperimentLifecycleDelegate,
    private val logger: Logger
) : CustomizationConfig {

    /**
     * A new experiment is built and initialized on every subscription, on whichever scheduler the
     * caller subscribes with.
     */
    override fun startRemotePaywallExp(): Observable<ExperimentGroup> = Observable.fromCallable {
        val experiment = PaywallExperimentRemote(deviceDataProvider, experimentStorage, remoteConfig, delegate, logger)
        experiment.initialize()
        // No variant, or one that maps to neither test variant, gives Base, the same as a device
        // outside the experiment.
        when (experiment.variant()?.value?.valueOfExperimentName()) {
            PaywallExperimentVariant.NEW_WITH_FEATURES -> ExperimentGroup.Test1
            PaywallExperimentVariant.NEW_WITH_BUTTON -> ExperimentGroup.Test2
            else -> ExperimentGroup.Base
        }
    }
}
