/*
 * Parcelable pair of strings. Its writeToParcel writes identifier as field 2 and label as field 3
 * between b2_2.n and b2_2.p, and b2_2.p receives b2_2.n's return value.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.b2_2;

public final class PairParcelable
extends n7.a_2 {
    public static final Parcelable.Creator<PairParcelable> CREATOR = new MultiParcelCreator(5);
    public String identifier;
    public String label;

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        int n2 = b2_2.n(parcel, 20293);
        b2_2.i(parcel, 2, this.identifier);
        b2_2.i(parcel, 3, this.label);
        b2_2.p(parcel, n2);
    }
}
