/*
 * Extends PaymentMethodBase with form element lists, single form elements and a header.
 */
package app.payments.session;

import com.stripe.android.paymentsheet.model.e_2;

import elements.ElementSpec;

import headers.HeaderSpec;

import java.util.List;

public interface FormPaymentMethod extends PaymentMethodBase {
    List getFormElements(PaymentSessionState state, SessionConfig2 config);

    ElementSpec createFormElement(boolean hasAddress, e_2 paymentMethod);

    HeaderSpec getHeader();
}
