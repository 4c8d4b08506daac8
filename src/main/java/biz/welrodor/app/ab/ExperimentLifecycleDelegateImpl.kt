/*
 * Logs an Experiment_started event to Firebase Analytics each time a device enters an experiment,
 * with the experiment's name and the variant's string value as parameters.
 */
package biz.welrodor.app.ab

import android.os.Bundle
import biz.welrodor.app.ab_lib.ExperimentLifecycleDelegate
import biz.welrodor.app.ab_lib.ExperimentVariant
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Reports to analytics that the device entered an experiment, with its variant.
 */
class ExperimentLifecycleDelegateImpl(private val firebase: FirebaseAnalytics) : ExperimentLifecycleDelegate {

    override fun onExperimentStarted(name: String, variant: ExperimentVariant) {
        firebase.logEvent("Experiment_started", Bundle().apply {
            putString("exp_name", name)
            putString("variant_id", variant.value)
        })
    }
}
