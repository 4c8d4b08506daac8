/*
 * An rxpm navigation message carrying preview strings and the position to start at.
 */
package biz.welrodor.app.navigation

import java.util.ArrayList

import me.dmdev.rxpm.navigation.NavigationMessage

class OpenPreview(
    val previews: ArrayList<String>,
    val startPosition: Int
) : NavigationMessage
