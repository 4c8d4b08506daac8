package biz.welrodor.app.ab_lib

/**
 * Told when a device enters an experiment with its variant.
 */
interface ExperimentLifecycleDelegate {

    /**
     * Called only on first assignment, not on later reads of the stored variant.
     */
    fun onExperimentStarted(name: String, variant: ExperimentVariant)
}
