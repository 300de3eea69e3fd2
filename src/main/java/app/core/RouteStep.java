/*
 * A parcelable step holding a priority and three strings, written under ids 2 to 5 between an
 * opening n call and a closing p call.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class RouteStep extends n7.a_2 {
    public static final Parcelable.Creator<RouteStep> CREATOR = new MultiParcelCreator(0);

    public String hint;

    public String value;

    public String label;

    public int priority;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int m = com.google.android.gms.internal.measurement.b2_2.n(dest, 20293);
        // 4 matches the four bytes that writeInt writes next for priority. The string fields 3 to
        // 5 use i instead and need no separate write.
        com.google.android.gms.internal.measurement.b2_2.q(dest, 2, 4);
        dest.writeInt(priority);
        com.google.android.gms.internal.measurement.b2_2.i(dest, 3, label);
        com.google.android.gms.internal.measurement.b2_2.i(dest, 4, value);
        com.google.android.gms.internal.measurement.b2_2.i(dest, 5, hint);
        com.google.android.gms.internal.measurement.b2_2.p(dest, m);
    }
}
