/*
 * Passes the service's binarized-documents count to a stats layer's incrementBinarizedDocuments
 * method.
 */
package account

import stats.StatsLayer

private class IncreaseBinarizedDocumentsCountLayer(private val service: FaxStatsServiceImpl): (StatsLayer) -> Unit {

    override fun invoke(layer: StatsLayer) {

        layer.incrementBinarizedDocuments(service.binarizedDocumentsCount)
    }
}
