package biz.welrodor.app.navigation

import me.dmdev.rxpm.navigation.NavigationMessage

/**
 * Navigation message that opens the card of the sent fax with this id.
 */
class OpenFaxCardScreen(val id: Int) : NavigationMessage
