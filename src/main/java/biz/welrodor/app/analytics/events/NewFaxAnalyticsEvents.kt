/*
 * Adds event helpers to GeneratedAnalytics; each builds a Bundle of parameters and passes it to
 * log under a fixed event name.
 */
package biz.welrodor.app.analytics.events

import android.os.Bundle
import biz.welrodor.app.analytics.api.GeneratedAnalytics

fun GeneratedAnalytics.tapAddDocument(importSource: String) =
    log("Tap_add_document", Bundle().apply { putString("import_source", importSource) })

fun GeneratedAnalytics.tapSendFax(phoneIdentifier: String, source: String, pagesCount: Int, documentsCount: Int, fromFavorites: Boolean) =
    log("Tap_send_fax", Bundle().apply {
        // phoneIdentifier is logged under the key "phone", and fromFavorites below is sent as a
        // boolean rather than a string.
        putString("phone", phoneIdentifier)
        putString("source", source)
        putInt("pages_count", pagesCount)
        putInt("documents_count", documentsCount)
        putBoolean("from_favorites", fromFavorites)
    })
