/*
 * Holds an id, an optional phone, a date, a page count and an optional preview URI.
 */
package app.daldara

import java.util.Date

data class DaldaRa(
    val id: Int,
    val phone: String?,
    val date: Date,
    val pagesCount: Int,
    val previewUri: String?
)
