/*
 * A parcelable record of four ints and a millisecond time. writeToParcel writes them in a fixed
 * order, and before each value it makes a call carrying a number from 2 to 6 and the value's byte
 * width, 4 for an int or 8 for the long.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;
import com.google.android.gms.internal.measurement.b2_2;

public final class ParcelableRecord extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new MultiParcelCreator(8);
    public final int index;
    public final int level;
    public final long timeMillis;
    public int kind;
    public final int extra;

    /**
     * The argument order differs from the written order: n4 becomes extra and n5 becomes
     * timeMillis.
     */
    public ParcelableRecord(final int n, final int n2, final int n3, final int n4, final long n5) {
        this.kind = n;
        this.index = n2;
        this.level = n3;
        this.timeMillis = n5;
        this.extra = n4;
    }

    @Override
    public final void writeToParcel(final Parcel out, final int n) {
        // The value returned here is passed back at the end, after all five fields are written.
        final int beginHeader = b2_2.n(out, 20293);
        final int kind = this.kind;
        b2_2.q(out, 2, 4);
        out.writeInt(kind);
        final int i = this.index;
        b2_2.q(out, 3, 4);
        out.writeInt(i);
        final int level = this.level;
        b2_2.q(out, 4, 4);
        out.writeInt(level);
        final long timeMillis = this.timeMillis;
        b2_2.q(out, 5, 8);
        out.writeLong(timeMillis);
        final int extra = this.extra;
        b2_2.q(out, 6, 4);
        out.writeInt(extra);
        b2_2.p(out, beginHeader);
    }
}
