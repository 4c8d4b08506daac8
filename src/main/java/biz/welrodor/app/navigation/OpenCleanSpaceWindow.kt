package biz.welrodor.app.navigation

import me.dmdev.rxpm.navigation.NavigationMessage

/**
 * Opens the storage settings, where the user frees space on the phone.
 */
class OpenCleanSpaceWindow : NavigationMessage
