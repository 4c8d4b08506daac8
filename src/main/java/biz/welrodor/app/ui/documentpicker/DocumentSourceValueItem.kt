/*
 * Selectable row carrying one DocumentSource; equality and hashing follow that source.
 */
package biz.welrodor.app.ui.documentpicker

import biz.welrodor.app.domain.document.DocumentSource

data class DocumentSourceValueItem(val source: DocumentSource) : DocumentSourceItem()
