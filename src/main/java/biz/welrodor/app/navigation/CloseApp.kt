/*
 * Navigation message with no data, asking for the app to close.
 */
package biz.welrodor.app.navigation

import me.dmdev.rxpm.navigation.NavigationMessage

class CloseApp : NavigationMessage
