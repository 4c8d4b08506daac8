/*
 * Closed set of rows the source picker list can show: header or value.
 */
package biz.welrodor.app.ui.documentpicker

sealed class DocumentSourceItem
