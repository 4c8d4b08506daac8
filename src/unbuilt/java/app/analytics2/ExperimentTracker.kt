/*
 * Both methods send the same exp_name and variant_id payload through g and differ only in the
 * event name.
 */
package app.analytics2

import f5.g_2
import org.json.JSONObject
import tracking.ExperimentEvents

class ExperimentTracker(private val amplitude: g_2) : ExperimentEvents {
    override fun onExperimentStarted(name: String, id: String) {
        amplitude.g("Experiment started", JSONObject().apply {
            put("exp_name", name)
            put("variant_id", id)
        })
    }

    override fun onForcedVariantApplied(name: String, id: String) {
        amplitude.g("Applied forced variant", JSONObject().apply {
            put("exp_name", name)
            put("variant_id", id)
        })
    }
}
