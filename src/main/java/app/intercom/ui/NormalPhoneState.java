/*
 * A Parcelable phone-number state that carries only a FieldVisibility. It defaults to HIDDEN and
 * compares, hashes and prints by that value alone.
 */
package app.intercom.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class NormalPhoneState extends PhoneNumberState {
    public static final Parcelable.Creator<NormalPhoneState> CREATOR = new NormalPhoneStateCreator();
    public final FieldVisibility phoneNumberState;

    public NormalPhoneState(FieldVisibility fieldVisibility) {
        this.phoneNumberState = fieldVisibility;
    }

    @Override // app.intercom.ui.PhoneNumberState
    public final FieldVisibility getPhoneNumberState() {
        return this.phoneNumberState;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Only the constant's name is written, so reading back needs valueOf on that same name. A
        // parcel written before a FieldVisibility constant is renamed cannot be restored.
        parcel.writeString(this.phoneNumberState.name());
    }

    public NormalPhoneState() {
        this(FieldVisibility.HIDDEN);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof NormalPhoneState)) {
                return false;
            }
            NormalPhoneState other = (NormalPhoneState) obj;
            // Enum constants are singletons, so an identity comparison is enough.
            if (this.phoneNumberState != other.phoneNumberState) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return this.phoneNumberState.hashCode();
    }

    public final String toString() {
        return "Normal(phoneNumberState=" + this.phoneNumberState + ")";
    }
}
