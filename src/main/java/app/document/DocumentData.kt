/*
 * Carries a document URI string and an optional source as a Parcelable value.
 */
package app.document

import android.os.Parcelable
import biz.welrodor.app.domain.document.DocumentSource
import kotlinx.parcelize.Parcelize

@Parcelize
data class DocumentData(
    val uri: String,
    val documentSource: DocumentSource?
): Parcelable
