/*
 * Carries an integer code and three strings across a Parcel. writeToParcel writes them as fields 1
 * through 4 between an opening b2_2.n call and a closing b2_2.p call. The closing call receives
 * the position that the opening call returned.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.b2_2;

public final class StatusParcel extends n7.a_2 {

    public final int code;
    public final String title;
    public final String message;
    public final String uri;

    public StatusParcel(int code, String title, String message, String uri) {
        this.code = code;
        this.title = title;
        this.message = message;
        this.uri = uri;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = b2_2.n(parcel, 20293);
        b2_2.q(parcel, 1, 4);
        parcel.writeInt(this.code);
        b2_2.i(parcel, 2, this.title);
        b2_2.i(parcel, 3, this.message);
        b2_2.i(parcel, 4, this.uri);
        b2_2.p(parcel, headerPosition);
    }

    public static final Parcelable.Creator<StatusParcel> CREATOR = new N7.a_2(20);
}
