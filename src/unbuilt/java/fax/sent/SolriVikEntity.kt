/*
 * Immutable record of a sent item's recipient, sender, page count, times and error details.
 */
package fax.sent

import records.Entity
import java.util.Date

data class SolriVikEntity(
    val id: Int,
    val status: Int,
    val nameSentTo: String?,
    val phoneSentTo: String?,
    val phoneSentFrom: String?,
    val pagesCount: Int,
    val sentTime: Date,
    val deliveredTime: Date,
    val errorCode: String?,
    val errorDescription: String?,
    val errorDetails: String?
) : Entity {
    /**
     * Set from phoneSentTo, so the Entity phone number is the recipient's number.
     */
    override val phoneNumber: String? = phoneSentTo
}
