/*
 * Bundles a dispatcher set and two API clients as public properties, and implements
 * FilterSwitchMap with an empty class body.
 */
package app.bridge2

import biz.welrodor.app.utils.coroutines.Dispatchers
import biz.welrodor.feature.inboundnumberselector.internal.data.api.Api
import biz.welrodor.feature.inboundnumberselector.internal.data.api.CatalogApi

import selection.FilterSwitchMap

class CatalogRepository(
    val dispatchers: Dispatchers,
    val catalogApi: CatalogApi,
    val api: Api
) : FilterSwitchMap {}
