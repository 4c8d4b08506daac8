/*
 * Base for navigation messages that expect a result, with a settable sender id that starts as
 * null.
 */
package biz.welrodor.app

import me.dmdev.rxpm.navigation.NavigationMessage

abstract class NavigationMessageForResult : NavigationMessage {

    var senderInstanceId: String? = null

}
