package biz.welrodor.app.analytics.api.utils

import biz.welrodor.app.domain.document.DocumentSource

/**
 * How analytics names where a document came from.
 */
fun DocumentSource.asImportSource() = name.lowercase()
