/*
 * Writes a count, unit, ratio, label, timestamp and level into a Parcel as fields 2 through 7;
 * Envelope nests it as its field 3.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.b2_2;

import creators.IndexedCreator;
import parcel.ParcelableBase;

public final class Measurement extends ParcelableBase {
    public static final Parcelable.Creator<Measurement> CREATOR = new IndexedCreator(29);
    public int count;
    public String unit;
    public double ratio;
    public String label;
    public long timestamp;
    public int level;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = b2_2.n(dest, 20293);
        // Before each fixed-width value this call gets 4 for an int and 8 for a long or double,
        // the byte width of what follows.
        b2_2.q(dest, 2, 4);
        dest.writeInt(this.count);
        b2_2.i(dest, 3, this.unit);
        b2_2.q(dest, 4, 8);
        dest.writeDouble(this.ratio);
        b2_2.i(dest, 5, this.label);
        b2_2.q(dest, 6, 8);
        dest.writeLong(this.timestamp);
        b2_2.q(dest, 7, 4);
        dest.writeInt(this.level);
        b2_2.p(dest, header);
    }
}
