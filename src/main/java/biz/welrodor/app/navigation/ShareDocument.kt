/*
 * An rxpm navigation message holding one document URI string to act on.
 */
package biz.welrodor.app.navigation

import me.dmdev.rxpm.navigation.NavigationMessage

class ShareDocument(
    val documentUriString: String
) : NavigationMessage
