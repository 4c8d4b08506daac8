/*
 * Maps every Unit emission to the constant value false.
 */
package biz.welrodor.app.ui.newfax

internal object NewFaxPmOnCreate27 : (Unit) -> Boolean by {
    false
}
