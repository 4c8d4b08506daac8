/*
 * Processing states a document's status can hold; UNKNOWN is the default.
 */
package biz.welrodor.app.domain.document

enum class DocumentStatus {
    UNKNOWN,
    NOT_READY,
    PROCESSED,
    PROCESSED_AND_PREVIEW_READY,
    FAULTED
}
