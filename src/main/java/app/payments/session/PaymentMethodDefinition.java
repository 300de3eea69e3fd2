/*
 * Describes one payment method: its behaviour, type, reusability, supported selections and state
 * support.
 */
package app.payments.session;

import java.util.Set;

import model.CardBrandInfo;

public interface PaymentMethodDefinition {
    PaymentMethodBase getBehavior();
    CardBrandInfo getType();

    boolean isReusable();

    Set getSupportedSelections(boolean isCbcAvailable);

    boolean supports(PaymentSessionState state);
}
