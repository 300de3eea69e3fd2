/*
 * Holds a key, a value and a list, set once through the constructor, and writes them into a Parcel
 * as fields 2, 3 and 4.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.b2_2;

import creators.IndexedCreator;
import parcel.ParcelableBase;

import java.util.ArrayList;

public final class TaggedList extends ParcelableBase {
    public static final Parcelable.Creator<TaggedList> CREATOR = new IndexedCreator(28);
    /**
     * Raw ArrayList stored as the reference the caller passed, so later changes the caller makes
     * to that list show up when it is written.
     */
    public final ArrayList items;
    public final String key;
    public final String value;

    public TaggedList(String key, String value, ArrayList items) {
        super();
        this.key = key;
        this.value = value;
        this.items = items;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = b2_2.n(dest, 20293);
        b2_2.i(dest, 2, this.key);
        b2_2.i(dest, 3, this.value);
        b2_2.m(dest, 4, this.items);
        b2_2.p(dest, header);
    }
}
