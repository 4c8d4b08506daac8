/*
 * Navigation message with no data, requesting the FAQ screen.
 */
package biz.welrodor.app.navigation

import me.dmdev.rxpm.navigation.NavigationMessage

class OpenFaqScreen : NavigationMessage
