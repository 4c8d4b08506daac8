package biz.welrodor.app

/**
 * Request for a photo; the answer comes back as CameraPhotoShooted.
 */
class OpenCamera : NavigationMessageForResult()
