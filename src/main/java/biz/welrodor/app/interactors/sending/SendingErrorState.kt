/*
 * Carries the failure's throwable together with a status that defaults to FAILED.
 */
package biz.welrodor.app.interactors.sending

class SendingErrorState(val throwable: Throwable, status: SendingStatus = SendingStatus.FAILED) : SendingState(status)
