package biz.welrodor.app.ab_lib

import biz.welrodor.app.ab_lib.remoteConfig.RemoteConfig
import biz.welrodor.app.ab_lib.storage.ExperimentStorage
import biz.welrodor.app.ab_lib.utils.logger.Logger

/**
 * An experiment with a fixed list of valid variants. A device keeps the variant it was first given;
 * until then it takes the variant remote config names, when that one is valid and the device meets
 * the experiment's criteria.
 */
abstract class BaseExperiment(
    protected val experimentValidVariants: List<String>,
    private val experimentStorage: ExperimentStorage,
    private val remoteConfig: RemoteConfig,
    private val delegate: ExperimentLifecycleDelegate,
    private val logger: Logger
) {

    abstract val name: String

    abstract fun isCriteriaMet(): Boolean

    open fun initialize() {
        remoteConfig.initialize()
    }

    /**
     * The device's variant, or null when it is not in the experiment.
     */
    fun variant(): ExperimentVariant? {
        // A stored variant wins even when remote config later names another or drops it, so the
        // device keeps its group.
        experimentStorage.variantForExpWithName(name)?.let { return it }
        val remoteVariant = remoteConfig.variantForExpWithName(name)
        logger.d(TAG, "experiment $name remote variant ${remoteVariant?.value}")
        // Criteria are checked only before the first assignment; a device that fails them stores
        // nothing and is asked again on the next call.
        if (remoteVariant == null || remoteVariant.value !in experimentValidVariants || !isCriteriaMet()) return null
        // Stored before the delegate is told, so the start event goes out once per assignment.
        experimentStorage.setVariantForExpWithName(name, remoteVariant)
        delegate.onExperimentStarted(name, remoteVariant)
        return remoteVariant
    }

    companion object {
        private const val TAG = "AB/Experiment"
    }
}
