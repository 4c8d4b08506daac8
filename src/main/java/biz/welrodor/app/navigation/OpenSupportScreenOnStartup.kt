/*
 * An rxpm navigation message with no fields, separate from OpenSupportScreen by type.
 */
package biz.welrodor.app.navigation

import me.dmdev.rxpm.navigation.NavigationMessage

class OpenSupportScreenOnStartup : NavigationMessage
