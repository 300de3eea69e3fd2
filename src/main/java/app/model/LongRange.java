/*
 * Writes a start and an end long into a Parcel as fields 2 and 3.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.b2_2;

import parcel.ParcelableBase;

public final class LongRange extends ParcelableBase {
    public static final Parcelable.Creator<LongRange> CREATOR = new ModelCreator(2);
    public long start;
    public long end;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = b2_2.n(dest, 20293);
        // The 8 given here matches the byte width of the long written next.
        b2_2.q(dest, 2, 8);
        dest.writeLong(this.start);
        b2_2.q(dest, 3, 8);
        dest.writeLong(this.end);
        b2_2.p(dest, header);
    }
}
