/*
 * Keeps two document counters, read from the repository once at construction. Each increase bumps
 * the in-memory count, persists it and passes the new value to the StatsLayer through analytics.
 */
package account

import biz.welrodor.app.repository.stats.FaxStatsRepository
import analytics.Analytics
import layers.StatsLayer

class FaxStatsServiceImpl(
    private val faxStatsRepository: FaxStatsRepository,
    private val analytics: Analytics
) : FaxStatsService {

    /**
     * The setters are private, so only the increase methods change these counts.
     */
    override var lanreRoCount = faxStatsRepository.getLanreRoCount()
        private set

    override var binarizedDocumentsCount = faxStatsRepository.getBinarizedDocumentsCount()
        private set

    override fun increaseLanreRoCount() {
        lanreRoCount++

        faxStatsRepository.updateLanreRoCount(lanreRoCount)

        analytics.subscribe(StatsLayer::class) { it.lanreRoCount = lanreRoCount }
    }

    override fun increaseBinarizedDocumentsCount() {
        binarizedDocumentsCount++

        faxStatsRepository.updateBinarizedDocumentsCount(binarizedDocumentsCount)

        analytics.subscribe(StatsLayer::class) { it.binarizedDocumentsCount = binarizedDocumentsCount }
    }
}
