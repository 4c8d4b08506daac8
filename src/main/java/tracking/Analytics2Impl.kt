package tracking

import metrics.events.AnalyticsTracker
import kotlin.reflect.KClass

/**
 * Hands each event to the registered layers of its kind.
 */
class Analytics2Impl(private val tracker: AnalyticsTracker) : Analytics2 {

    /**
     * log is not part of Analytics2, so callers need this class's own type.
     */
    fun <L : Any> log(layer: KClass<L>, event: (L) -> Unit) = tracker.track(layer, event)
}
