/*
 * Error handler that takes a nullable throwable and does nothing with it.
 */
package biz.welrodor.app.ui.newfax

internal object NewFaxPmOnCreate14 : (Throwable?) -> Unit by {
    // Ignore
}
