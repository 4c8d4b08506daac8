/*
 * Pairs a filtered fax list with the filter source that produced it.
 */
package biz.welrodor.app.interactors.sent_faxes_list

import biz.welrodor.app.ui.sent_faxes_list.FilterSource

import faxes.SentFax

data class FilteredListData(
        val faxes: List<SentFax>,
        val filter: FilterSource
)
