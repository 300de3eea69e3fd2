/*
 * Holds a header, a name, a description and four arrays in final fields, and writes them into an
 * Android Parcel under numbered field ids. The writes sit between an opening call and a closing
 * call. Its CREATOR is the shared MultiParcelCreator, built here with 18.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.b2_2;

import parcel.BaseParcelable;

public final class Body extends BaseParcelable {
    public static final Parcelable.Creator<Body> CREATOR;
    public final Header header;
    public final String name;
    public final String description;
    public final IntStringParcelable[] items;
    public final StatusParcel[] options;
    public final String[] tags;
    public final Tags[] links;

    static {
        CREATOR = new MultiParcelCreator(18);
    }

    /**
     * Stores each argument as given. The arrays are not copied, so later changes made by the
     * caller show through these final fields.
     */
    public Body(Header header, String name, String description, IntStringParcelable[] items,
                StatusParcel[] options, String[] tags, Tags[] links) {
        this.header = header;
        this.name = name;
        this.description = description;
        this.items = items;
        this.options = options;
        this.tags = tags;
        this.links = links;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here must be passed to the closing call after the last field. Ids 1
        // to 7 follow field order, so renumbering one changes the written layout. tags, a plain
        // String array, is the only array written without flags.
        int start = b2_2.n(parcel, 20293);
        b2_2.h(parcel, 1, this.header, flags);
        b2_2.i(parcel, 2, this.name);
        b2_2.i(parcel, 3, this.description);
        b2_2.l(parcel, 4, this.items, flags);
        b2_2.l(parcel, 5, this.options, flags);
        b2_2.j(parcel, 6, this.tags);
        b2_2.l(parcel, 7, this.links, flags);
        b2_2.p(parcel, start);
    }
}
