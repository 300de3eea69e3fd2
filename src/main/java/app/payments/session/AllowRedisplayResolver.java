/*
 * Picks a RedisplayPolicy from a redisplay selection, merchant eligibility and the customer's save
 * request. When the merchant is not eligible, only Enabled with RequestReuse gives ALWAYS and
 * Legacy or Disabled give UNSPECIFIED. When eligible, Legacy gives UNSPECIFIED, Disabled gives its
 * override or else LIMITED, and Enabled gives ALWAYS on RequestReuse or else LIMITED.
 */
package app.payments.session;

import app.functions.UnexpectedBranchException;

import com.stripe.android.paymentsheet.model.PaymentSelection;

import model.RedisplayPolicy;

public abstract class AllowRedisplayResolver {
    public static RedisplayPolicy resolve(AllowRedisplaySelection selection, boolean isMerchantEligible, PaymentSelection.CustomerRequestedSave customerRequestedSave) {
        if (isMerchantEligible) {
            if (selection instanceof LegacySelection) {
                return RedisplayPolicy.UNSPECIFIED;
            }
            if (selection instanceof DisabledSelection) {
                RedisplayPolicy overrideAllowRedisplay = ((DisabledSelection) selection).overrideAllowRedisplay;
                if (overrideAllowRedisplay != null) {
                    return overrideAllowRedisplay;
                }
            } else {
                if (!(selection instanceof EnabledSelection)) {
                    // Any other AllowRedisplaySelection implementation fails here instead of
                    // getting a policy.
                    throw new UnexpectedBranchException(0);
                }
                if (customerRequestedSave == PaymentSelection.CustomerRequestedSave.RequestReuse) {
                    return RedisplayPolicy.ALWAYS;
                }
            }
        } else {
            if (selection instanceof LegacySelection || (selection instanceof DisabledSelection)) {
                return RedisplayPolicy.UNSPECIFIED;
            }
            if (!(selection instanceof EnabledSelection)) {
                throw new UnexpectedBranchException(0);
            }
            if (customerRequestedSave != PaymentSelection.CustomerRequestedSave.RequestReuse) {
                return RedisplayPolicy.UNSPECIFIED;
            }
            return RedisplayPolicy.ALWAYS;
        }
        // Reached only in the eligible branch, by a Disabled selection with a null override or an
        // Enabled one without RequestReuse.
        return RedisplayPolicy.LIMITED;
    }
}
