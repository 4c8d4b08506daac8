/*
 * Passes the service's lanreRoCount to a stats layer's incrementLanreRo method.
 */
package account

import stats.StatsLayer

private class IncreaseLanreRoCountLayer(private val service: FaxStatsServiceImpl): (StatsLayer) -> Unit {

    override fun invoke(layer: StatsLayer) {

        layer.incrementLanreRo(service.lanreRoCount)
    }
}
