/*
 * Stateless Legacy redisplay selection reached through INSTANCE. Every LegacySelection is equal to
 * every other, so hashCode is one fixed constant; AllowRedisplayResolver gives it UNSPECIFIED in
 * every case.
 */
package app.payments.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.stripe.android.paymentsheet.model.PaymentSelection;

import creators.IndexedCreator;

import model.RedisplayPolicy;

public final class LegacySelection implements AllowRedisplaySelection {
    public static final LegacySelection INSTANCE = new LegacySelection();
    public static final Parcelable.Creator<LegacySelection> CREATOR = new IndexedCreator(19);

    @Override
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LegacySelection)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 144481604;
    }

    @Override
    public final RedisplayPolicy resolveAllowRedisplay(boolean isMerchantEligible, PaymentSelection.CustomerRequestedSave customerRequestedSave) {
        return AllowRedisplayResolver.resolve(this, isMerchantEligible, customerRequestedSave);
    }

    public final String toString() {
        return "Legacy";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // With no fields to save, the parcel gets only the int 1.
        parcel.writeInt(1);
    }
}
