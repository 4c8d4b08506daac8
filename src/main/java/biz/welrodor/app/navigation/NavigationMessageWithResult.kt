/*
 * Base for result-carrying navigation messages, with a settable recipient id that starts as null.
 */
package biz.welrodor.app.navigation

import me.dmdev.rxpm.navigation.NavigationMessage

abstract class NavigationMessageWithResult : NavigationMessage {

    var recipientInstanceId: String? = null

}
