/*
 * Per-method behaviour: support checks, saved items, a display element and a header, each given a
 * PaymentMethodDefinition.
 */
package app.payments.session;

import elements.ElementSpec;

import headers.HeaderSpec;

import java.util.List;

public interface PaymentMethodBase {
    boolean isSupported(PaymentMethodDefinition definition, List durations);
    List getSavedItems(PaymentMethodDefinition definition, PaymentSessionState state, List keywords, SessionConfig2 config);
    ElementSpec createDisplayElement(PaymentMethodDefinition definition, PaymentSessionState state, List keywords, boolean enable);
    HeaderSpec createHeader(PaymentSessionState state, PaymentMethodDefinition definition, List keywords);
}
