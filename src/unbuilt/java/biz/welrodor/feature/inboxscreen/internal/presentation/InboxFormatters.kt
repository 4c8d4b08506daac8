/*
 * Builds a phone formatter and a fax-list date formatter once from one ResourceHelper;
 * InboxPagerDataCollector reads them through the view model when it maps each paging item with
 * toUiModel.
 */
package biz.welrodor.feature.inboxscreen.internal.presentation

import biz.welrodor.app.utils.resources.ResourceHelper
import biz.welrodor.app.view_utils.formatters.DateFormatter
import biz.welrodor.app.view_utils.formatters.PhoneFormatter

internal class InboxFormatters(
    val resourceHelper: ResourceHelper,
) {

    val phoneFormatter: PhoneFormatter = PhoneFormatter.obtainWith(resourceHelper)

    val dateFormatter: DateFormatter =
        DateFormatter.obtainWith(DateFormatter.Rule.FAX_LIST, resourceHelper)

}
