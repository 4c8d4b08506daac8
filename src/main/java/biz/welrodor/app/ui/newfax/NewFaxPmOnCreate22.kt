/*
 * Maps every Unit emission to the constant value true.
 */
package biz.welrodor.app.ui.newfax

internal object NewFaxPmOnCreate22 : (Unit) -> Boolean by {
    true
}
