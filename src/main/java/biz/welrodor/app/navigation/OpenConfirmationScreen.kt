/*
 * Navigation message with no data, requesting the confirmation screen.
 */
package biz.welrodor.app.navigation

import me.dmdev.rxpm.navigation.NavigationMessage

class OpenConfirmationScreen : NavigationMessage
