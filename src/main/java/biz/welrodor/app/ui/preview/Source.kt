/*
 * Tells the preview screen where it was opened from and travels in its bundle as the constant's
 * name. Only NEW_FAX and CONFIRMATION count as before sending, which lets the cover page show an
 * edit button.
 */
package biz.welrodor.app.ui.preview

import android.os.Parcel
import android.os.Parcelable

enum class Source : Parcelable {
    NEW_FAX, FAX_CARD, CONFIRMATION, OTHER;

    fun isSourceBeforeSending() = (this == NEW_FAX) || (this == CONFIRMATION)


    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Source> {
            override fun createFromParcel(input: Parcel): Source = valueOf(input.readString())

            override fun newArray(size: Int): Array<Source?> {
                return arrayOfNulls(size)
            }
        }
    }
}
