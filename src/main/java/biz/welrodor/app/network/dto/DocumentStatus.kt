package biz.welrodor.app.network.dto

/**
 * Document states returned by the server.
 */
enum class DocumentStatus {
    /**
     * UNKNOWN is the fallback for any status string the enum lacks.
     */
    UNKNOWN,
    NOT_READY,
    PROCESSED,
    PROCESSED_AND_PREVIEW_READY,
    FAULTED
}
