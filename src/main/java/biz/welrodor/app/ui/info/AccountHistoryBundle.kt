/*
 * Carries a dialog tag and an email between components as a Parcelable. Both strings are written
 * and read back in the same order.
 */
package biz.welrodor.app.ui.info

import android.os.Parcel
import android.os.Parcelable

data class AccountHistoryBundle(
        val dialogTag: String = GetAccountHistoryDialog.GET_ACCOUNT_HISTORY_DIALOG_TAG,
        val email: String
) : Parcelable {

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<AccountHistoryBundle> {

        override fun createFromParcel(parcel: Parcel): AccountHistoryBundle {
            // Reads the strings in the order writeToParcel wrote them, tag then email; each !!
            // throws if that string comes back null.
            return AccountHistoryBundle(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AccountHistoryBundle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android's Parcelable lookup expects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AccountHistoryBundle> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dialogTag)
        parcel.writeString(email)
    }

}
