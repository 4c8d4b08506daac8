/*
 * Callback that receives the URI string of a newly added photo.
 */
package biz.welrodor.app.ui.common.result

interface CameraResultListener {
    fun photoAdded(photoUriString: String)
}
