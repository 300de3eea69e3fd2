/*
 * Holds five strings and two Options objects in final fields, and writes them into an Android
 * Parcel under field ids 1 to 7. Its CREATOR is the shared MultiParcelCreator, built here with 17.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.b2_2;

import parcel.BaseParcelable;

public final class Link extends BaseParcelable {
    public static final Parcelable.Creator<Link> CREATOR;
    public final String title;
    public final String subtitle;
    public final String summary;
    public final String imageUrl;
    public final String linkUrl;
    public final Options primary;
    public final Options secondary;

    static {
        CREATOR = new MultiParcelCreator(17);
    }

    /**
     * Stores each argument as given. Nothing is validated, so any field may be null.
     */
    public Link(String title, String subtitle, String summary, String imageUrl, String linkUrl, Options primary, Options secondary) {
        this.title = title;
        this.subtitle = subtitle;
        this.summary = summary;
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned value must be passed to the closing call after the last field. Strings take
        // ids 1 to 5 in field order and are written without flags. The two Options objects take
        // ids 6 and 7 and are written with the caller's flags.
        int header = b2_2.n(parcel, 20293);
        b2_2.i(parcel, 1, this.title);
        b2_2.i(parcel, 2, this.subtitle);
        b2_2.i(parcel, 3, this.summary);
        b2_2.i(parcel, 4, this.imageUrl);
        b2_2.i(parcel, 5, this.linkUrl);
        b2_2.h(parcel, 6, this.primary, flags);
        b2_2.h(parcel, 7, this.secondary, flags);
        b2_2.p(parcel, header);
    }
}
