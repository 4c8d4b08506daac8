/*
 * Parcelable pair of an image URL and its document source, passed to the preview screen in its
 * argument bundle.
 */
package biz.welrodor.app.ui.preview

import android.os.Parcel
import android.os.Parcelable
import biz.welrodor.app.data.DocumentSource

data class PreviewsData(
        val url: String,
        val source: DocumentSource
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        // The source travels as its enum name and is rebuilt with valueOf.
        parcel.writeString(source.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PreviewsData> {
            // Reads must follow the write order: url first, then the source name.
            override fun createFromParcel(parcel: Parcel) = PreviewsData(
                    parcel.readString(),
                    DocumentSource.valueOf(parcel.readString()))

            override fun newArray(size: Int) = arrayOfNulls<PreviewsData>(size)
        }
    }
}
