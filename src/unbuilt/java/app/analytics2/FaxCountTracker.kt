/*
 * Reports two counts, each as a one-entry JSONObject passed to n with an integer value: sent_faxes
 * for the first method and added_documents for the second.
 */
package app.analytics2

import f5.g_2
import org.json.JSONObject
import tracking.StatsLayer

class FaxCountTracker(private val amplitude: g_2) : StatsLayer {
    override fun onLanreRoCounted(lanreRoCount: Int) {
        val eventParams = JSONObject(mapOf("sent_faxes" to lanreRoCount))
        amplitude.n(eventParams)
    }

    override fun onAddedDocumentsCounted(amountOfAddedDocuments: Int) {
        val eventParams = JSONObject(mapOf("added_documents" to amountOfAddedDocuments))
        amplitude.n(eventParams)
    }
}
