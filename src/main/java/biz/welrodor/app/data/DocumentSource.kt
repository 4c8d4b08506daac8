/*
 * Enumerates where a page came from, such as camera or gallery.
 */
package biz.welrodor.app.data

enum class DocumentSource {
    COVER_PAGE,
    GALLERY,
    CAMERA,
    FILES,
    ANOTHER_APP,
    GOOGLE_DRIVE
}
