/*
 * Disabled redisplay selection that may carry an override RedisplayPolicy, possibly null. equals
 * and hashCode depend only on that override, and resolveAllowRedisplay passes this object to
 * AllowRedisplayResolver, which returns the override when the merchant is eligible and the
 * override is set.
 */
package app.payments.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.stripe.android.paymentsheet.model.PaymentSelection;

import creators.IndexedCreator;

import model.RedisplayPolicy;

public final class DisabledSelection implements AllowRedisplaySelection {

    public static final Parcelable.Creator<DisabledSelection> CREATOR = new IndexedCreator(17);
    public final RedisplayPolicy overrideAllowRedisplay;

    public DisabledSelection(RedisplayPolicy overrideAllowRedisplay) {
        this.overrideAllowRedisplay = overrideAllowRedisplay;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisabledSelection)) {
            return false;
        }
        return this.overrideAllowRedisplay == ((DisabledSelection) obj).overrideAllowRedisplay;
    }

    public final int hashCode() {
        RedisplayPolicy override = this.overrideAllowRedisplay;
        // A null override hashes to 0, which fits equals treating two null overrides as equal.
        return override == null ? 0 : override.hashCode();
    }

    @Override
    public final RedisplayPolicy resolveAllowRedisplay(boolean isMerchantEligible, PaymentSelection.CustomerRequestedSave customerRequestedSave) {
        return AllowRedisplayResolver.resolve(this, isMerchantEligible, customerRequestedSave);
    }

    public final String toString() {
        return "Disabled(overrideAllowRedisplay=" + this.overrideAllowRedisplay + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The override is written as a Parcelable, so a null override is written as a null entry.
        parcel.writeParcelable(this.overrideAllowRedisplay, i);
    }
}
