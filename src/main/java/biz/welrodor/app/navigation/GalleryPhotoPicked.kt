/*
 * Result message that carries a photo URI held as a plain string.
 */
package biz.welrodor.app.navigation

class GalleryPhotoPicked(
    val photoUriString: String
) : NavigationMessageWithResult()
