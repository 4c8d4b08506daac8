/*
 * Reports the environment as a one-entry JSONObject passed to n. The value always comes from
 * Environment.PRODUCTION, whatever the runtime state.
 */
package app.analytics2

import analytics.layers.AnalyticsPropertyEnvLayer.Environment
import f5.g_2
import java.util.Locale
import logging.AppLogHolder
import org.json.JSONObject
import tracking.EnvironmentEvents

class EnvironmentTracker(private val amplitude: g_2) : EnvironmentEvents {
    override fun onEnvironmentReported() {
        val environmentName = Environment.PRODUCTION.name.lowercase(Locale.ROOT)
        val eventParams = JSONObject().apply {
            put("environment", environmentName)
        }
        AppLogHolder.logger()
        amplitude.n(eventParams)
    }
}
