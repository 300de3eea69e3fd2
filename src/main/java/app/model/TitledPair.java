/*
 * Writes a key and a value string into a Parcel as fields 2 and 3; like Measurement and
 * TaggedList, its CREATOR comes from IndexedCreator.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.b2_2;

import creators.IndexedCreator;
import parcel.ParcelableBase;

public final class TitledPair extends ParcelableBase {
    public static final Parcelable.Creator<TitledPair> CREATOR = new IndexedCreator(27);
    public String key;
    public String value;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = b2_2.n(dest, 20293);
        b2_2.i(dest, 2, this.key);
        b2_2.i(dest, 3, this.value);
        b2_2.p(dest, header);
    }
}
