/*
 * Writes a key and a value string into a Parcel as fields 2 and 3; TitledRecord nests two of these
 * as its fields 5 and 6.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.b2_2;

import parcel.ParcelableBase;

public final class StringPair extends ParcelableBase {
    public static final Parcelable.Creator<StringPair> CREATOR = new ModelCreator(3);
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
