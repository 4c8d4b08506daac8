/*
 * Base navigation message whose mutable senderInstanceId stays null until a caller sets it.
 */
package biz.welrodor.app.navigation

import me.dmdev.rxpm.navigation.NavigationMessage

abstract class NavigationMessageForResult : NavigationMessage {

    var senderInstanceId: String? = null

}
