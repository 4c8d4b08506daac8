/*
 * Parcelable wrapper around one Bundle: writeToParcel stores it as field 1 inside an object
 * header, and CREATOR's variant 0 reads that field back.
 */
package app.tasks;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.BaseParcelable;
import writer.ParcelWriter;

public final class BundleParcel extends BaseParcelable {
    public final Bundle extras;

    public static final Parcelable.Creator<BundleParcel> CREATOR = new ParcelCreator(0);

    public BundleParcel(Bundle bundle) {
        super(0);
        this.extras = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field id 1 must match the id that ParcelCreator's variant 0 looks for.
        ParcelWriter.writeBundle(parcel, 1, this.extras);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
