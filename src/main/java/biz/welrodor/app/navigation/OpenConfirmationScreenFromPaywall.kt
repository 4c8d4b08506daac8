package biz.welrodor.app.navigation

import me.dmdev.rxpm.navigation.NavigationMessage

/**
 * Message that goes on from a main-flow paywall, once the user is subscribed, to the confirmation
 * of the fax; it has no payload.
 */
class OpenConfirmationScreenFromPaywall : NavigationMessage
