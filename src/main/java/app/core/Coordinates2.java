/*
 * Writes a start and an end double into an Android Parcel as fields 2 and 3.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.b2_2;

import parcel.BaseParcelable;

public final class Coordinates2 extends BaseParcelable {
    public static final Parcelable.Creator<Coordinates2> CREATOR = new MultiParcelCreator(1);
    public double start;
    public double end;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Each raw writeDouble is preceded by a call that takes its field id and 8. The value
        // returned here must close the block at the end.
        int header = b2_2.n(parcel, 20293);
        b2_2.q(parcel, 2, 8);
        parcel.writeDouble(this.start);
        b2_2.q(parcel, 3, 8);
        parcel.writeDouble(this.end);
        b2_2.p(parcel, header);
    }
}
