/*
 * Reports experiment participation to Firebase Analytics, with one event when an experiment starts
 * and another when a forced variant is applied.
 */
package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import logging.AppLogHolder
import tracking.ExperimentLayer

class ExperimentTracker(
    private val firebase: FirebaseAnalytics,
) : ExperimentLayer {

    override fun logExperimentStarted(name: String, id: String) {
        val bundle = Bundle().apply {
            putString("exp_name", name)
            putString("variant_id", id)
        }
        AppLogHolder.logger()
        firebase.logEvent("Experiment_started", bundle)
    }

    /**
     * Builds the same exp_name and variant_id bundle as logExperimentStarted, so the two events
     * differ only in their event name.
     */
    override fun logForcedVariantApplied(name: String, id: String) {
        val bundle = Bundle().apply {
            putString("exp_name", name)
            putString("variant_id", id)
        }
        AppLogHolder.logger()
        firebase.logEvent("Applied_forced_variant", bundle)
    }
}
