/*
 * A field-free rxpm navigation message whose class alone identifies the request.
 */
package biz.welrodor.app.navigation

import me.dmdev.rxpm.navigation.NavigationMessage

class OpenLanreRo : NavigationMessage
