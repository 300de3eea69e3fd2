/*
 * Carries fourteen immutable strings that are set once by the constructor, and writes them into a
 * Parcel. The writes go between a first call that returns an int and a final call that takes that
 * int back. CREATOR is the Parcelable factory Android looks up to rebuild instances.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.BaseParcelable;

public final class Summary extends BaseParcelable {
    public static final Parcelable.Creator<Summary> CREATOR = new ParcelCreator(19);
    public final String extra;
    public final String mobile;

    /**
     * Each parameter is stored in the field of the same name. No value is checked, so any field
     * may be null.
     */
    public Summary(String firstName, String lastName, String street, String city, String region, String postalCode, String country, String phone, String mobile, String fax, String website, String notes, String tag, String extra) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.street = street;
        this.city = city;
        this.region = region;
        this.postalCode = postalCode;
        this.country = country;
        this.phone = phone;
        this.mobile = mobile;
        this.fax = fax;
        this.website = website;
        this.notes = notes;
        this.tag = tag;
        this.extra = extra;
    }

    public final String firstName;
    public final String lastName;
    public final String street;
    public final String city;
    public final String region;
    public final String postalCode;
    public final String country;
    public final String phone;
    public final String fax;
    public final String website;
    public final String notes;
    public final String tag;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The int returned here is kept so that the final call can receive it, and every field
        // write must sit between those two calls.
        int headerPosition = com.google.android.gms.internal.measurement.b2_2.n(parcel, 20293);
        // Ids run from 1 to 14 in constructor-parameter order, not declaration order. So mobile is
        // written as 9 and extra as 14, even though both fields are declared above the
        // constructor.
        com.google.android.gms.internal.measurement.b2_2.i(parcel, 1, this.firstName);
        com.google.android.gms.internal.measurement.b2_2.i(parcel, 2, this.lastName);
        com.google.android.gms.internal.measurement.b2_2.i(parcel, 3, this.street);
        com.google.android.gms.internal.measurement.b2_2.i(parcel, 4, this.city);
        com.google.android.gms.internal.measurement.b2_2.i(parcel, 5, this.region);
        com.google.android.gms.internal.measurement.b2_2.i(parcel, 6, this.postalCode);
        com.google.android.gms.internal.measurement.b2_2.i(parcel, 7, this.country);
        com.google.android.gms.internal.measurement.b2_2.i(parcel, 8, this.phone);
        com.google.android.gms.internal.measurement.b2_2.i(parcel, 9, this.mobile);
        com.google.android.gms.internal.measurement.b2_2.i(parcel, 10, this.fax);
        com.google.android.gms.internal.measurement.b2_2.i(parcel, 11, this.website);
        com.google.android.gms.internal.measurement.b2_2.i(parcel, 12, this.notes);
        com.google.android.gms.internal.measurement.b2_2.i(parcel, 13, this.tag);
        com.google.android.gms.internal.measurement.b2_2.i(parcel, 14, this.extra);
        // Closes the writes using the int saved by the first call. Any field added later needs its
        // own id and must be written before this line.
        com.google.android.gms.internal.measurement.b2_2.p(parcel, headerPosition);
    }
}
