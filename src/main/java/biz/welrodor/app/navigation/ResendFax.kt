package biz.welrodor.app.navigation

import me.dmdev.rxpm.navigation.NavigationMessage

/**
 * Navigation message that opens the New fax screen with the fax that ResendInteractor was given.
 */
class ResendFax : NavigationMessage
