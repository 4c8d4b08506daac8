package biz.welrodor.app

import me.dmdev.rxpm.navigation.NavigationMessage

/**
 * Navigation message with no payload, so any instance means the same request.
 */
class OpenLanreRo : NavigationMessage
