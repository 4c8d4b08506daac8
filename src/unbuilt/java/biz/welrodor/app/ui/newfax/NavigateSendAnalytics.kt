/*
 * Calls sendAnalyticsFaxClick on the held NewFaxPm each time it is invoked.
 */
package biz.welrodor.app.ui.newfax

private class NavigateSendAnalytics(
    private val receiver: NewFaxPm
) : () -> Unit {
    override fun invoke() {
        receiver.sendAnalyticsFaxClick()
    }
}
