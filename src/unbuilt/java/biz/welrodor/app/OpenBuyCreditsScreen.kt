package biz.welrodor.app

import me.dmdev.rxpm.navigation.NavigationMessage

/**
 * Navigation message that carries no data and opens the buy credits screen.
 */
class OpenBuyCreditsScreen : NavigationMessage
