/*
 * Result message that carries a photo URI as a plain string.
 */
package biz.welrodor.app.navigation

class CameraPhotoShooted(
    val photoUriString: String
) : NavigationMessageWithResult()
