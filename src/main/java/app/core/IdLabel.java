/*
 * Writes an int value and a label into an Android Parcel as fields 2 and 3, between an opening
 * call and a closing call.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.b2_2;

import parcel.BaseParcelable;

public final class IdLabel extends BaseParcelable {
    public static final Parcelable.Creator<IdLabel> CREATOR = new MultiParcelCreator(3);
    public int value;
    public String label;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = b2_2.n(parcel, 20293);
        // The raw writeInt is preceded by a call that takes field id 2 and 4. The label is written
        // by a separate call with id 3.
        b2_2.q(parcel, 2, 4);
        parcel.writeInt(this.value);
        b2_2.i(parcel, 3, this.label);
        b2_2.p(parcel, header);
    }
}
