/*
 * Cover page data whose text fields default to empty strings.
 */
package biz.welrodor.app.domain.cover

data class CoverPage(
    val dateTime: Long,
    val from: String? = "",
    val contact: String? = "",
    val comment: String? = "",
    val toPhone: String? = "") {
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString.
     */
    val pages: Int = 1
}
