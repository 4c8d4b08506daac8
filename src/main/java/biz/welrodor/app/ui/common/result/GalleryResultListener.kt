/*
 * Callback that receives the URI string of a picked photo.
 */
package biz.welrodor.app.ui.common.result

interface GalleryResultListener {
    fun photoPicked(photoUriString: String)
}
