/*
 * An image viewer page that writes itself into a Parcel field by field; its CREATOR must read back
 * in the same order.
 */
package app.viewer.state

import android.os.Parcel
import android.os.Parcelable

import biz.welrodor.feature.viewer.api.entity.EditDocumentContext

import parcel.PageParcelCreator

data class Image(
    override val uri: String,
    override val showEditButton: Boolean,
    override val editDocumentContext: EditDocumentContext?
) : ViewerPage() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uri)
        // The Boolean is stored as an Int, 1 for true and 0 for false.
        dest.writeInt(if (showEditButton) 1 else 0)
        // A presence flag comes first: 1 followed by the context's name, or just 0 when the
        // context is null.
        editDocumentContext?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = PageParcelCreator(5)
    }
}
