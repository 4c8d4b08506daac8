/*
 * Checks a fax's documents against fixed document and page maxima, and reports those maxima.
 */
package biz.welrodor.app.interactors.document

import io.reactivex.Observable

/**
 * The limits of one fax: how many documents and pages it may hold.
 */
class NewFaxLimitsInteractor {

    fun getLimitsViolationStatus(documents: List<DocumentWrapper<*>>): Observable<LimitsViolationStatus> =
        Observable.fromCallable {
            when {
                // The document count is checked first, so 21 documents with 150 pages report
                // DOCUMENTS, not PAGES.
                documents.size > MAX_DOCUMENTS -> LimitsViolationStatus.Violated(Limits(LimitsType.DOCUMENTS, MAX_DOCUMENTS))
                // A document whose page count is not known yet counts as zero here; documents of
                // 60 and 50 pages make 110, which is over 100.
                documents.sumOf { it.pagesCount() ?: 0 } > MAX_PAGES -> LimitsViolationStatus.Violated(Limits(LimitsType.PAGES, MAX_PAGES))
                else -> LimitsViolationStatus.NotViolated
            }
        }

    fun getLimitsDimensions(): Observable<LimitsDimensions> = Observable.just(LimitsDimensions(MAX_DOCUMENTS, MAX_PAGES))

    class LimitsDimensions(val maxDocuments: Int, val maxPages: Int)

    enum class LimitsType { DOCUMENTS, PAGES }

    class Limits(val type: LimitsType, val max: Int)

    sealed class LimitsViolationStatus {
        /**
         * Carries which limit was broken and its maximum.
         */
        class Violated(val limits: Limits) : LimitsViolationStatus()
        object NotViolated : LimitsViolationStatus()
    }

    private companion object {
        const val MAX_DOCUMENTS = 20
        const val MAX_PAGES = 100
    }
}
