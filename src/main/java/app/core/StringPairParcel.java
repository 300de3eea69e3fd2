/*
 * Parcelable holding a title and a subtitle, written under ids 2 and 3 between an opening call and
 * a closing call that receives its result. CREATOR rebuilds instances from a parcel.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairParcel extends n7.a_2 {
    public static final Parcelable.Creator<StringPairParcel> CREATOR = new MultiParcelCreator(4);
    public String subtitle;
    public String title;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = com.google.android.gms.internal.measurement.b2_2.n(parcel, 20293);
        com.google.android.gms.internal.measurement.b2_2.i(parcel, 2, this.title);
        com.google.android.gms.internal.measurement.b2_2.i(parcel, 3, this.subtitle);
        com.google.android.gms.internal.measurement.b2_2.p(parcel, start);
    }
}
