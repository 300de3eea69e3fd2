/*
 * An immutable parcelable record of fifteen fields. The fields are a format int, raw and display
 * strings, raw bytes, corner points, a value-type int and nine nested parcelable payloads.
 * writeToParcel writes them with field numbers 1 to 15, which follow the constructor's parameter
 * order, inside one block opened and closed around the writes. The creator is a MultiParcelCreator
 * constructed with 15.
 */
package app.core;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.SafeParcelableBase;

public final class Record extends SafeParcelableBase {
    /**
     * Android's Parcelable requires a public static CREATOR field. Here it is a MultiParcelCreator
     * constructed with 15, the same as the number of fields written below.
     */
    public static final Parcelable.Creator<Record> CREATOR = new MultiParcelCreator(15);
    public final Link calendarEvent;
    public final Range contactInfo;
    public final Body driverLicense;
    public final Mark email;
    public final int format;
    public final Summary geoPoint;
    public final TwoStringParcelable phone;
    public final NamedPairParcelable sms;
    public final String displayValue;
    public final String rawValue;
    public final int valueType;
    public final byte[] rawBytes;
    public final Point[] cornerPoints;
    public final StatusParcel wifi;
    public final IntStringParcelable url;

    /**
     * Stores every argument by reference. The rawBytes and cornerPoints arrays are not copied, so
     * later changes the caller makes to them show through this record. Any payload may be passed
     * as given, including null.
     */
    public Record(
            final int format,
            final String rawValue,
            final String displayValue,
            final byte[] rawBytes,
            final Point[] cornerPoints,
            final int valueType,
            final StatusParcel wifi,
            final IntStringParcelable url,
            final NamedPairParcelable sms,
            final Mark email,
            final TwoStringParcelable phone,
            final Range contactInfo,
            final Link calendarEvent,
            final Body driverLicense,
            final Summary geoPoint) {
        this.format = format;
        this.rawValue = rawValue;
        this.displayValue = displayValue;
        this.rawBytes = rawBytes;
        this.cornerPoints = cornerPoints;
        this.valueType = valueType;
        this.wifi = wifi;
        this.url = url;
        this.sms = sms;
        this.email = email;
        this.phone = phone;
        this.contactInfo = contactInfo;
        this.calendarEvent = calendarEvent;
        this.driverLicense = driverLicense;
        this.geoPoint = geoPoint;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int iN = com.google.android.gms.internal.measurement.b2_2.n(parcel, 20293);
        // The two int fields, 1 and 6, are written by a raw writeInt right after the call carrying
        // their field number and 4. No other write may come between the pair.
        com.google.android.gms.internal.measurement.b2_2.q(parcel, 1, 4);
        parcel.writeInt(this.format);
        com.google.android.gms.internal.measurement.b2_2.i(parcel, 2, this.rawValue);
        com.google.android.gms.internal.measurement.b2_2.i(parcel, 3, this.displayValue);
        com.google.android.gms.internal.measurement.b2_2.b(parcel, 4, this.rawBytes);
        com.google.android.gms.internal.measurement.b2_2.l(parcel, 5, this.cornerPoints, i);
        com.google.android.gms.internal.measurement.b2_2.q(parcel, 6, 4);
        parcel.writeInt(this.valueType);
        com.google.android.gms.internal.measurement.b2_2.h(parcel, 7, this.wifi, i);
        com.google.android.gms.internal.measurement.b2_2.h(parcel, 8, this.url, i);
        com.google.android.gms.internal.measurement.b2_2.h(parcel, 9, this.sms, i);
        com.google.android.gms.internal.measurement.b2_2.h(parcel, 10, this.email, i);
        com.google.android.gms.internal.measurement.b2_2.h(parcel, 11, this.phone, i);
        com.google.android.gms.internal.measurement.b2_2.h(parcel, 12, this.contactInfo, i);
        com.google.android.gms.internal.measurement.b2_2.h(parcel, 13, this.calendarEvent, i);
        com.google.android.gms.internal.measurement.b2_2.h(parcel, 14, this.driverLicense, i);
        com.google.android.gms.internal.measurement.b2_2.h(parcel, 15, this.geoPoint, i);
        com.google.android.gms.internal.measurement.b2_2.p(parcel, iN);
    }
}
