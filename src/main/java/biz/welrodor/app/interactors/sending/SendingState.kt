/*
 * Base holder for one stage of sending, wrapping a single SendingStatus.
 */
package biz.welrodor.app.interactors.sending

open class SendingState(val status: SendingStatus)
