/*
 * Writes a name, a nested Measurement and a nested LongRange into a Parcel as fields 2, 3 and 5.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.b2_2;

import parcel.ParcelableBase;

public final class Envelope extends ParcelableBase {
    public static final Parcelable.Creator<Envelope> CREATOR = new ModelCreator(0);
    public String name;
    public Measurement measurement;
    public LongRange span;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = b2_2.n(out, 20293);
        b2_2.i(out, 2, this.name);
        b2_2.h(out, 3, this.measurement, flags);
        b2_2.h(out, 5, this.span, flags);
        // Gets the value the opening call returned, so every field write must come before it.
        b2_2.p(out, header);
    }
}
