/*
 * Result message that carries a gallery photo's URI as a string.
 */
package biz.welrodor.app

class GalleryPhotoPicked(val photoUriString: String) : NavigationMessageWithResult()
