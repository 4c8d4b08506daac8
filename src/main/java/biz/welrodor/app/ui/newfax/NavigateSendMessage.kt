/*
 * Forwards each navigation message to the NewFaxPm given at construction by calling its
 * sendNavigationMessage.
 */
package biz.welrodor.app.ui.newfax

import me.dmdev.rxpm.navigation.NavigationMessage

private class NavigateSendMessage(
    private val receiver: NewFaxPm
) : (NavigationMessage) -> Unit {
    override fun invoke(destination: NavigationMessage) {
        receiver.sendNavigationMessage(destination)
    }
}
