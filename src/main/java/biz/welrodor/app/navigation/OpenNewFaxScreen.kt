package biz.welrodor.app.navigation

import me.dmdev.rxpm.navigation.NavigationMessage

/**
 * Goes back to the New fax tab.
 */
class OpenNewFaxScreen : NavigationMessage
