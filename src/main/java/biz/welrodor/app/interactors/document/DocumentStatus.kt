/*
 * Processing states a Document can hold; Document starts at UNKNOWN.
 */
package biz.welrodor.app.interactors.document

enum class DocumentStatus {
    UNKNOWN,
    NOT_READY,
    PROCESSED,
    PROCESSED_AND_PREVIEW_READY,
    FAULTED
}
