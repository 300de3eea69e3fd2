/*
 * Parcelable pairing an int code with a string label; CREATOR is an IndexedCreator built with 23.
 * writeToParcel writes the code as field 1 and the label as field 2, between b2_2.n, which is
 * given 20293, and b2_2.p, which is given the position n returned.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelBase;

import com.google.android.gms.internal.measurement.b2_2;

public final class IntStringParcelable extends SafeParcelBase {
    public static final Parcelable.Creator<IntStringParcelable> CREATOR = new IndexedCreator(23);

    public final String label;

    public final int code;

    public IntStringParcelable(int code, String label) {
        this.code = code;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = b2_2.n(parcel, 20293);
        b2_2.q(parcel, 1, 4);
        parcel.writeInt(this.code);
        b2_2.i(parcel, 2, this.label);
        b2_2.p(parcel, headerPosition);
    }
}
