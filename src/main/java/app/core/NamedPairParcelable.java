/*
 * Parcelable holding two strings, first and second, with CREATOR an IndexedCreator built with 24.
 * writeToParcel puts first in field 1 and second in field 2, after b2_2.n opens with 20293 and
 * before b2_2.p receives its returned position.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelBase;

import com.google.android.gms.internal.measurement.b2_2;

public final class NamedPairParcelable extends SafeParcelBase {
    public static final Parcelable.Creator<NamedPairParcelable> CREATOR = new IndexedCreator(24);

    public final String first;

    public final String second;

    public NamedPairParcelable(String first, String second) {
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
