/*
 * Rebuilds parcel types from their serialized fields, chosen by variant: variant 0 yields a
 * BundleParcel and any other variant a ParcelEntry. Both paths validate a header to get the end
 * offset, read field headers until that offset, skip unknown fields, and check that the position
 * lands exactly at the end.
 */
package app.tasks;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import reader.ParcelReader;

public final class ParcelCreator implements Parcelable.Creator {
    public final int variant;

    public ParcelCreator(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.variant) {
            case 0:
                int end = ParcelReader.validateHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The char cast keeps the low 16 bits of the header as the field id, so a
                    // header of 0x00080001 selects field 1; if field 1 is absent the bundle stays
                    // null, and a repeated field 1 keeps the last one read.
                    if ((char) header != 1) {
                        ParcelReader.skipField(parcel, header);
                    } else {
                        bundle = ParcelReader.readBundle(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new BundleParcel(bundle);
        }
        int end = ParcelReader.validateHeader(parcel);
        // Fields 1 to 3 may arrive in any order; absent ones keep these defaults.
        long longValue = 0L;
        int intValue = 0;
        String text = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\001':
                    text = ParcelReader.readString(parcel, header);
                    break;
                case '\002':
                    longValue = ParcelReader.readLong(parcel, header);
                    break;
                case '\003':
                    intValue = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelEntry(text, longValue, intValue);
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.variant) {
            case 0:
                return new BundleParcel[size];
        }
        return new ParcelEntry[size];
    }
}
