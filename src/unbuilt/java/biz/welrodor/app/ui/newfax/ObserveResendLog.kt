/*
 * Writes a log entry through AppLogHolder for each document wrapper it receives, without reading
 * the wrapper.
 */
package biz.welrodor.app.ui.newfax

import biz.welrodor.app.interactors.document.DocumentWrapper
import logging.AppLogHolder

private object ObserveResendLog : (DocumentWrapper<*>) -> Unit {
    override fun invoke(wrapper: DocumentWrapper<*>) {
        AppLogHolder.log()
    }
}
