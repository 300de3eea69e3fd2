/*
 * Stateless Enabled redisplay selection, shared through INSTANCE. Every EnabledSelection equals
 * every other one, so hashCode returns a single fixed constant, and choosing the policy is left to
 * AllowRedisplayResolver.
 */
package app.payments.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.stripe.android.paymentsheet.model.PaymentSelection;

import creators.IndexedCreator;

import model.RedisplayPolicy;

public final class EnabledSelection implements AllowRedisplaySelection {
    public static final EnabledSelection INSTANCE = new EnabledSelection();

    public static final Parcelable.Creator<EnabledSelection> CREATOR = new IndexedCreator(18);

    @Override
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnabledSelection)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1481436890;
    }

    @Override
    public final RedisplayPolicy resolveAllowRedisplay(boolean isMerchantEligible, PaymentSelection.CustomerRequestedSave customerRequestedSave) {
        return AllowRedisplayResolver.resolve(this, isMerchantEligible, customerRequestedSave);
    }

    public final String toString() {
        return "Enabled";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes the int 1 as its only content, since the class has no fields to store.
        parcel.writeInt(1);
    }
}
