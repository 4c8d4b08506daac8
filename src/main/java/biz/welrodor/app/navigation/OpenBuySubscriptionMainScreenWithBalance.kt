/*
 * Field-less navigation message, so only its type carries any meaning.
 */
package biz.welrodor.app.navigation

import me.dmdev.rxpm.navigation.NavigationMessage

class OpenBuySubscriptionMainScreenWithBalance : NavigationMessage
