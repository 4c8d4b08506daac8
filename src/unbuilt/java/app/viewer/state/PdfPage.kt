/*
 * A single page of a PDF document, identified by its uri and page number, that can be written to a
 * Parcel.
 */
package app.viewer.state

import android.os.Parcel
import android.os.Parcelable

import biz.welrodor.feature.viewer.api.entity.EditDocumentContext

import parcel.PageParcelCreator

data class PdfPage(
    override val uri: String,
    val page: Int
) : ViewerPage() {
    /**
     * Fixed values, never written to the Parcel, so a PdfPage never shows an edit button.
     */
    override val showEditButton: Boolean = false
    override val editDocumentContext: EditDocumentContext? = null

    override fun describeContents(): Int = 0

    /**
     * Only uri and page are written, in this order, which the reading side must follow.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uri)
        dest.writeInt(page)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PdfPage> = PageParcelCreator(6)
    }
}
