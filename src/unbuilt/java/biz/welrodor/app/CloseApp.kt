package biz.welrodor.app

import me.dmdev.rxpm.navigation.NavigationMessage

/**
 * Navigation message that carries no data and asks to close the app.
 */
class CloseApp : NavigationMessage
