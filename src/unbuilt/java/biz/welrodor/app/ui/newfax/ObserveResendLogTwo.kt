/*
 * Logs through AppLogHolder once per received wrapper, ignoring its contents, the same as
 * ObserveResendLog.
 */
package biz.welrodor.app.ui.newfax

import biz.welrodor.app.interactors.document.DocumentWrapper
import logging.AppLogHolder

object ObserveResendLogTwo : (DocumentWrapper<*>) -> Unit {
    override fun invoke(wrapper: DocumentWrapper<*>) {
        AppLogHolder.log()
    }
}
