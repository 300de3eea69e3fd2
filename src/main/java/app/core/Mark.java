/*
 * Mark is an immutable parcelable value holding a key, a label and a count. writeToParcel writes
 * the two strings as fields 1 and 2 and the count as field 3. Its CREATOR is a MultiParcelCreator
 * built with the argument 26.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelBase;

public final class Mark extends ParcelBase {

    public static final Parcelable.Creator<Mark> CREATOR = new MultiParcelCreator(26);

    public final String key;

    public final String label;

    public final int count;

    public Mark(String key, String label, int count) {
        this.key = key;
        this.label = label;
        this.count = count;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned by the opening call must be passed to the closing call after the
        // last field. Fields written after that closing call would fall outside the record.
        int headerPosition = com.google.android.gms.internal.measurement.b2_2.n(parcel, 20293);
        com.google.android.gms.internal.measurement.b2_2.i(parcel, 1, this.key);
        com.google.android.gms.internal.measurement.b2_2.i(parcel, 2, this.label);
        // Field 3 is written as a 4-byte int.
        com.google.android.gms.internal.measurement.b2_2.q(parcel, 3, 4);
        parcel.writeInt(this.count);
        com.google.android.gms.internal.measurement.b2_2.p(parcel, headerPosition);
    }
}
