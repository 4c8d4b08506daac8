package analytics.parameters

/**
 * The step at which sending a fax failed, as analytics names it.
 */
enum class SendingError {
    /**
     * Sent lower-cased as the step parameter, e.g. CREATING as "creating".
     */
    UPLOADING,
    CREATING,
    SENDING,
    OTHER
}
