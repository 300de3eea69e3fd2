/*
 * Carries a pair of strings into a Parcel; its CREATOR is an IndexedCreator made with 25. The two
 * strings are written as fields 1 and 2, bracketed by b2_2.n with 20293 and b2_2.p with the
 * position n gave back.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelBase;

import com.google.android.gms.internal.measurement.b2_2;

public final class TwoStringParcelable extends SafeParcelBase {
    public static final Parcelable.Creator<TwoStringParcelable> CREATOR = new IndexedCreator(25);

    public final String first;

    public final String second;

    public TwoStringParcelable(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = b2_2.n(parcel, 20293);
        b2_2.i(parcel, 1, this.first);
        b2_2.i(parcel, 2, this.second);
        b2_2.p(parcel, headerPosition);
    }
}
