/*
 * Parcelable selection that chooses a RedisplayPolicy from merchant eligibility and the customer's
 * save request.
 */
package app.payments.session;

import android.os.Parcelable;

import com.stripe.android.paymentsheet.model.PaymentSelection;

import model.RedisplayPolicy;

public interface AllowRedisplaySelection extends Parcelable {
    RedisplayPolicy resolveAllowRedisplay(boolean isMerchantEligible, PaymentSelection.CustomerRequestedSave saveRequested);
}
