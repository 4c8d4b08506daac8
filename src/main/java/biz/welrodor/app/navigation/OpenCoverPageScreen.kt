/*
 * Navigation message opening the cover page screen, optionally carrying a mutable listener for the
 * result.
 */
package biz.welrodor.app.navigation

import biz.welrodor.app.ui.coverpage.CoverPageResultListener
import me.dmdev.rxpm.navigation.NavigationMessage

class OpenCoverPageScreen(

    var listener: CoverPageResultListener? = null

) : NavigationMessage
