/*
 * Data-free list entry that tells the source picker to draw its header.
 */
package biz.welrodor.app.ui.documentpicker

class DocumentSourceHeaderItem : DocumentSourceItem()
