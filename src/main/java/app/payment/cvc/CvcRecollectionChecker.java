/*
 * Decides whether a card payment must ask the user to re-enter the CVC. shouldPromptCvc first
 * requires a card-type checkout state without a wallet, then defers to needsCvcRecollection, which
 * branches on the form event type. A payment-method event uses its own details, a CVC-recollection
 * event reads a flag from the card response JSON, and a no-op event gives false.
 */
package app.payment.cvc;

import app.flow4.CardPaymentMethod;
import app.flow4.PaymentDetails;

import app.functions.UnexpectedBranchException;

import checkout.CvcRecollectionEvent;
import checkout.FormArgs;
import checkout.NoOpPaymentEvent;
import checkout.PaymentMethodEvent;

import payments.CardBrandInfo;
import payments.CardDetails;
import payments.CardResponse;
import payments.CheckoutState;
import payments.NonCardResult;
import payments.PaymentLauncherConfig;

import org.json.JSONObject;

public final class CvcRecollectionChecker {

    public final boolean needsCvcRecollection(PaymentLauncherConfig launchConfig, FormArgs formArgs) {
        try {
            if (formArgs instanceof PaymentMethodEvent) {
                PaymentDetails paymentDetails = ((PaymentMethodEvent) formArgs).details;
                // Needs both the cvcRequired flag and a card payment method; if either is missing
                // the result is false.
                return paymentDetails.cvcRequired && (paymentDetails.method instanceof CardPaymentMethod);
            }
            if (formArgs instanceof CvcRecollectionEvent) {
                if (launchConfig instanceof CardResponse) {
                    String json = ((CardResponse) launchConfig).responseJson;
                    if (json != null) {
                        // A response with no card object, or a card without the flag, yields
                        // false, since optBoolean returns false for an absent key.
                        JSONObject card = new JSONObject(json).optJSONObject("card");
                        if (card != null) {
                            return card.optBoolean("require_cvc_recollection");
                        }
                    }
                } else if (!(launchConfig instanceof NonCardResult)) {
                    // A response that is neither a card response nor a non-card result throws; a
                    // non-card result falls through to false.
                    throw new UnexpectedBranchException(0);
                }
                return false;
            }
            // Any form event type other than the three handled here throws.
            if (!(formArgs instanceof NoOpPaymentEvent)) {
                throw new UnexpectedBranchException(0);
            }
            return false;
        } catch (Throwable thrown) {
            // JSON parsing errors are passed on without being declared
            throw sneakyThrow(thrown);
        }
    }

    public final boolean shouldPromptCvc(PaymentLauncherConfig launchConfig, CheckoutState state, FormArgs formArgs) {
        CardBrandInfo cardBrandInfo = CardBrandInfo.Card;
        if (state.type != cardBrandInfo) {
            return false;
        }
        CardDetails cardDetails = state.card;
        // A card that has any wallet set skips the prompt, and a null card counts as having no
        // wallet.
        return (cardDetails != null ? cardDetails.wallet : null) == null && needsCvcRecollection(launchConfig, formArgs);
    }

    /**
     * Rethrows the caught throwable unchanged, checked or not, by casting it to an unchecked type
     * parameter. The RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
