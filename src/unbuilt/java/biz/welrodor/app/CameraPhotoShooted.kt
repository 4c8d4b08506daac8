/*
 * Result message that carries a captured photo's URI as a string.
 */
package biz.welrodor.app

class CameraPhotoShooted(val photoUriString: String) : NavigationMessageWithResult()
