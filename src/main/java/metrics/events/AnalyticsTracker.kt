package metrics.events

import kotlin.reflect.KClass

/**
 * Hands an analytics event to every registered layer of the given kind.
 */
class AnalyticsTracker(private val layers: List<Any>) {

    fun <L : Any> track(layer: KClass<L>, event: (L) -> Unit) {
        // Layers match by class, subclasses included; with no layer of that kind, the event is
        // dropped.
        layers.filterIsInstance(layer.java).forEach(event)
    }
}
