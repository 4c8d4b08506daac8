/*
 * Three constants naming the source of a filter: none, chips, or typed-in text.
 */
package biz.welrodor.app.ui.sent_faxes_list

enum class FilterSource{ NO_FILTER, CHIPS, TYPE_IN }
