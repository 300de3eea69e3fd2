/*
 * Carries five strings and two PricingArgsParcel values across a Parcel. writeToParcel writes them
 * in field order under ids 2 to 8. These writes sit between an opening call and a closing call,
 * and the position returned by the opening call is handed to the closing one. CREATOR provides the
 * Parcelable creator.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.b2_2;

import parcel.SafeParcelBase;

public final class ParcelableStrings extends SafeParcelBase {

    public static final Parcelable.Creator<ParcelableStrings> CREATOR = new MultiParcelCreator(12);

    public String title;
    public String subtitle;
    public String description;
    public String url;
    public String token;

    public PricingArgsParcel icon;
    public PricingArgsParcel action;


    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = b2_2.n(dest, 20293);
        b2_2.i(dest, 2, this.title);
        b2_2.i(dest, 3, this.subtitle);
        b2_2.i(dest, 4, this.description);
        b2_2.i(dest, 5, this.url);
        b2_2.i(dest, 6, this.token);
        b2_2.h(dest, 7, this.icon, flags);
        b2_2.h(dest, 8, this.action, flags);
        b2_2.p(dest, start);
    }

}
