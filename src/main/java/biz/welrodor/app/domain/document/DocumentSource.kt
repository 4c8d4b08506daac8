/*
 * Where a document came from; CoverPageDocument defaults to COVER_PAGE.
 */
package biz.welrodor.app.domain.document

enum class DocumentSource {
    COVER_PAGE,
    GALLERY,
    CAMERA,
    FILES,
    ANOTHER_APP,
    GOOGLE_DRIVE,
    SHARE,
    DEMO,
}
