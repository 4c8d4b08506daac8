package biz.welrodor.app.navigation

import me.dmdev.rxpm.navigation.NavigationMessage

/**
 * Opens the confirmation of a fax that the balance does not pay for.
 */
class OpenConfirmationBalanceScreen : NavigationMessage
