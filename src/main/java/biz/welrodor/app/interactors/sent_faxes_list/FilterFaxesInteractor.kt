/*
 * Holds the latest fax list, search text and chip filter as streams and produces a freshly
 * filtered list whenever any of them changes. Callers push input through the three public filter
 * overloads, and filterObservable combines the latest of each before running the private filter.
 * That filter applies a case-insensitive text match, then a status match, and labels the result
 * with the filter that drove it.
 */
package biz.welrodor.app.interactors.sent_faxes_list

import biz.welrodor.app.data.FaxStatus
import biz.welrodor.app.ui.sent_faxes_list.FilterSource
import biz.welrodor.app.ui.sent_faxes_list.filter.FaxesFilterType
import biz.welrodor.app.utils.ResourceHelper

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.regex.Pattern

import faxes.SentFax

class FilterFaxesInteractor(private val resourceHelper: ResourceHelper) {

    /**
     * Search starts empty and chips start at ALL, so the first pushed list is enough to trigger an
     * emission.
     */
    private val search = BehaviorSubject.createDefault("")
    private val chips = BehaviorSubject.createDefault<FaxesFilterType>(FaxesFilterType.ALL)
    /**
     * A PublishSubject keeps no value, so a list pushed before filterObservable is subscribed is
     * not replayed.
     */
    private val list = PublishSubject.create<List<SentFax>>()

    private val listObservable get() = list.hide()
    private val chipsObservable get() = chips.hide()
    private val searchObservable get() = search.hide()

    private data class ListWithFilters(val list: List<SentFax>, val search: String, val chips: FaxesFilterType)

    fun filterObservable(): Observable<FilteredListData> =
         Observable.combineLatest(listObservable, searchObservable, chipsObservable, {
             list, search, chips -> ListWithFilters(list, search, chips)
         }).map {
            filter(it.search, it.chips, it.list, it.chips)
        }

    fun filter(lanreRo: List<SentFax>) {
        list.onNext(lanreRo)
    }

    fun filter(query: String?) {
        // A null query clears the search, and an empty query matches every fax.
        search.onNext(query ?: "")
    }

    fun filter(chips: FaxesFilterType?) {
        // A null chip is ignored, so the previous chip filter stays in force.
        if (chips != null) this.chips.onNext(chips)
    }

    private fun filter(
            query: String,
            newChipsFilter: FaxesFilterType,
            lanreRo: List<SentFax>,
            currChipsFilter: FaxesFilterType?
    ): FilteredListData {
        var faxes = lanreRo
        val lowerCaseQuery = query.lowercase(getLocale())
        // Quoting makes the query literal, and the wildcards on both sides turn a full match into
        // a contains check: "Bob" becomes "bob" and matches the name "Bobby Smith". The phone
        // number is matched without lowercasing.
        val escapedRegex = ".*" + Pattern.quote(lowerCaseQuery) + ".*"
        val regex = escapedRegex.toRegex()
        // Case-insensitive match against the recipient name or number
        faxes = faxes.filter {
            (it.name?.lowercase(getLocale())?.let { regex.matches(it) } == true) || regex.matches(it.phoneNumber)
        }
        faxes = faxes.filter {
            when (newChipsFilter) {
                FaxesFilterType.ALL -> true
                FaxesFilterType.DELIVERED -> it.status == FaxStatus.DELIVERED
                FaxesFilterType.NOT_DELIVERED -> it.status == FaxStatus.FAULTED
                FaxesFilterType.PENDING -> it.status.isSending()
            }
        }

        // Search takes precedence over chips: a non-empty query gives TYPE_IN when the chip is
        // unchanged or ALL.
        return when {
            isSearchUsed(query, newChipsFilter, currChipsFilter) -> FilteredListData(faxes, FilterSource.TYPE_IN)
            isFilterUsed(query, newChipsFilter, currChipsFilter) -> FilteredListData(faxes, FilterSource.CHIPS)
            else -> FilteredListData(faxes, FilterSource.NO_FILTER)
        }
    }

    private fun isSearchUsed(query: String, newChipsFilter: FaxesFilterType, currChipsFilter: FaxesFilterType?) =
            query.isNotEmpty() && (newChipsFilter == currChipsFilter || newChipsFilter == FaxesFilterType.ALL)

    private fun isFilterUsed(query: String, newChipsFilter: FaxesFilterType, currChipsFilter: FaxesFilterType?) =
            (newChipsFilter != currChipsFilter && newChipsFilter != FaxesFilterType.ALL)
            || (currChipsFilter != null && query.isEmpty() && newChipsFilter != FaxesFilterType.ALL)

    private fun getLocale() = resourceHelper.getLocale()
}
