package biz.welrodor.app

/**
 * Request for a photo; the answer comes back as GalleryPhotoPicked.
 */
class OpenGalleryPhotoPicker : NavigationMessageForResult()
