/*
 * Parcelable base for phone-number states, each of which exposes a FieldVisibility.
 */
package app.intercom.ui;

import android.os.Parcelable;

public abstract class PhoneNumberState implements Parcelable {

    public abstract FieldVisibility getPhoneNumberState();
}
