/*
 * Writes a name, a title, a nested LongRange and two nested StringPair values into a Parcel as
 * fields 2 through 6.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.b2_2;

import parcel.ParcelableBase;

public final class TitledRecord extends ParcelableBase {
    public static final Parcelable.Creator<TitledRecord> CREATOR = new ModelCreator(4);
    public String name;
    public String title;
    public LongRange span;
    public StringPair first;
    public StringPair second;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = b2_2.n(dest, 20293);
        b2_2.i(dest, 2, this.name);
        b2_2.i(dest, 3, this.title);
        // Each nested write receives the caller's flags unchanged, as in Envelope.
        b2_2.h(dest, 4, this.span, flags);
        b2_2.h(dest, 5, this.first, flags);
        b2_2.h(dest, 6, this.second, flags);
        b2_2.p(dest, header);
    }
}
