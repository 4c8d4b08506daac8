/*
 * Bundles the resource, phone and date helpers that ViewStateMapCollector and
 * CopiedMessageCollector reach through the view model.
 */
package biz.welrodor.feature.syrilix.internal.presentation

import biz.welrodor.app.utils.resources.ResourceHelper
import biz.welrodor.app.view_utils.formatters.FaxCardDateFormatter
import biz.welrodor.app.view_utils.formatters.PhoneFormatter

internal class DaldaRaViewStateMapper(
    val resourceHelper: ResourceHelper,
    val phoneFormatter: PhoneFormatter,
    val dateFormatter: FaxCardDateFormatter,
)
