/*
 * Navigation message with no data, requesting the countries screen.
 */
package biz.welrodor.app

import me.dmdev.rxpm.navigation.NavigationMessage

class OpenCountriesScreen : NavigationMessage
