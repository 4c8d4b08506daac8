/*
 * Navigation message with no data, signalling that a fax was sent successfully.
 */
package biz.welrodor.app.navigation

import me.dmdev.rxpm.navigation.NavigationMessage

class FaxSuccessfullySent : NavigationMessage
