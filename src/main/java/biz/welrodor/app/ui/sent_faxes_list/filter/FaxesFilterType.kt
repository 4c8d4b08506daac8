/*
 * Filter choices for the sent-faxes list, each tying a radio position in the filter dialog to a
 * label string and an analytics status. Each value is parcelable by its constant name so it can
 * travel in a bundle.
 */
package biz.welrodor.app.ui.sent_faxes_list.filter

import analytics.layers.AnalyticsSentFaxesLayer
import android.os.Parcel
import android.os.Parcelable
import biz.welrodor.app.R

enum class FaxesFilterType(
    val indexOnScreen: Int,
    val textId: Int,
    val analyticsStatus: AnalyticsSentFaxesLayer.Status
) : Parcelable {
  ALL(
      indexOnScreen = 0,
      textId = R.string.faxes_filter_show_all,
      analyticsStatus = AnalyticsSentFaxesLayer.Status.ALL
  ),
  /**
   * No entry uses position 1, so the dialog treats that position as no filter.
   */
  DELIVERED(
      indexOnScreen = 2,
      textId = R.string.faxes_filter_show_delivered,
      analyticsStatus = AnalyticsSentFaxesLayer.Status.DELIVERED
  ),
  PENDING(
      indexOnScreen = 3,
      textId = R.string.faxes_filter_show_pending,
      analyticsStatus = AnalyticsSentFaxesLayer.Status.PENDING
  ),
  NOT_DELIVERED(
      indexOnScreen = 4,
      textId = R.string.faxes_filter_show_failed,
      analyticsStatus = AnalyticsSentFaxesLayer.Status.NOT_DELIVERED
  );

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Only the constant name is written; createFromParcel reads it back with valueOf, which throws
    // for a null or unknown name.
    parcel.writeString(name)
  }

  companion object CREATOR : Parcelable.Creator<FaxesFilterType> {
    override fun createFromParcel(parcel: Parcel): FaxesFilterType {
      return valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<FaxesFilterType?> {
      return arrayOfNulls(size)
    }
  }
}
