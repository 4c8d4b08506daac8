/*
 * Sets the Firebase "environment" user property. The value is always "production", the lower-cased
 * name of Environment.PRODUCTION.
 */
package analytics

import analytics.layers.AnalyticsPropertyEnvLayer.Environment
import com.google.firebase.analytics.FirebaseAnalytics
import logging.AppLogHolder
import tracking.EnvironmentLayer

class EnvironmentTracker(
    private val firebase: FirebaseAnalytics,
) : EnvironmentLayer {
    override fun setEnvironmentProperty() {
        val env = Environment.PRODUCTION.name.lowercase()
        AppLogHolder.logger()
        firebase.setUserProperty("environment", env)
    }
}
