/*
 * A parcelable route description. writeToParcel emits its seven fields under integer ids 2 to 8
 * between an opening n call and a closing p call, and CREATOR is a MultiParcelCreator selected by
 * 14.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class RouteParcelable extends n7.a_2 {
    public static final Parcelable.Creator<RouteParcelable> CREATOR = new MultiParcelCreator(14);
    public ContactDetails mainConfig;
    public IdLabel[] items;
    public StringList[] actions;
    public RouteStep[] sections;

    public String subtitle;
    public String title;
    public String[] tags;

    @Override
    public final void writeToParcel(Parcel parcel, int i2) {
        // n returns a value that must reach p at the end. The fields are written in id order, not
        // declaration order: title and subtitle go under 3 and 4 before the arrays.
        int n = com.google.android.gms.internal.measurement.b2_2.n(parcel, 20293);
        com.google.android.gms.internal.measurement.b2_2.h(parcel, 2, this.mainConfig, i2);
        com.google.android.gms.internal.measurement.b2_2.i(parcel, 3, this.title);
        com.google.android.gms.internal.measurement.b2_2.i(parcel, 4, this.subtitle);
        com.google.android.gms.internal.measurement.b2_2.l(parcel, 5, this.items, i2);
        com.google.android.gms.internal.measurement.b2_2.l(parcel, 6, this.sections, i2);
        com.google.android.gms.internal.measurement.b2_2.j(parcel, 7, this.tags);
        com.google.android.gms.internal.measurement.b2_2.l(parcel, 8, this.actions, i2);
        // Closing p takes the value n returned; leaving it out would leave the opening call
        // unmatched.
        com.google.android.gms.internal.measurement.b2_2.p(parcel, n);
    }

}
