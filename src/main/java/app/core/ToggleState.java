/*
 * Parcelable pair of an int and a boolean with value equality over both fields; CREATOR is a
 * shared MultiParcelCreator instance.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.internal.measurement.b2_2;

import common.Equality;
import parcel.ParcelableBase;

public final class ToggleState extends ParcelableBase {
    public static final Parcelable.Creator<ToggleState> CREATOR = new MultiParcelCreator(7);
    public int number;
    public boolean enabled;

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ToggleState)) {
            return false;
        }
        ToggleState toggleState = (ToggleState) object;
        // equals and hashCode read the two mutable public fields, so those fields must not change
        // while the instance is a key in a hash-based collection.
        return this.number == toggleState.number && Equality.equal(this.enabled, toggleState.enabled);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.number), Boolean.valueOf(this.enabled)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int i2 = b2_2.n(parcel, 20293);
        int i6 = this.number;
        b2_2.q(parcel, 2, 4);
        parcel.writeInt(i6);
        b2_2.q(parcel, 3, 4);
        // enabled is written after number as an int, 1 for true and 0 for false; a reader of this
        // parcel has to take the values in the same order.
        parcel.writeInt(this.enabled ? 1 : 0);
        b2_2.p(parcel, i2);
    }
}
