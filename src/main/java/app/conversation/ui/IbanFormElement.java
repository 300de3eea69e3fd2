/*
 * Presents an IBAN input as a FormElement. The constructor builds an IbanFormDelegate from the
 * given resources, map, string, flag, eligibility and filter. The label and placeholder flows are
 * read from that delegate's controller on each call. The element always reports itself supported,
 * never supplies an error message, and returns the AddressConfig passed in as its identifier.
 */
package app.conversation.ui;

import app.eligibility.Eligibility;

import app.intercom.ui.AddressConfig;
import app.intercom.ui.FormElement;

import app.parcel.PaymentSheetFilter;

import app.payments.PaymentResult;

import app.resources.ResourceProvider;

import kotlinx.coroutines.flow.StateFlow;

import java.util.Map;

public final class IbanFormElement implements FormElement {
    public final IbanFormDelegate delegate;
    public final AddressConfig identifier;
    public final boolean supported = true;

    public IbanFormElement(ResourceProvider resourceProvider, Map map, String str, boolean z, Eligibility eligibility, PaymentSheetFilter paymentSheetFilter, AddressConfig addressConfig) {
        // The string argument arrives third here but is handed to the delegate last, after the
        // filter.
        IbanFormDelegate ibanFormDelegate = new IbanFormDelegate(resourceProvider, map, z, eligibility, paymentSheetFilter, str);
        this.delegate = ibanFormDelegate;
        this.identifier = addressConfig;
    }

    @Override // app.intercom.ui.FormElement
    public final boolean isSupported() {
        return this.supported;
    }

    @Override // app.intercom.ui.FormElement
    public final StateFlow getLabel() {
        return this.delegate.controller.getLabel();
    }

    @Override // app.intercom.ui.FormElement
    public final StateFlow getPlaceholder() {
        return this.delegate.controller.getPlaceholder();
    }

    @Override // app.intercom.ui.FormElement
    public final PaymentResult getErrorMessage() {
        return null;
    }

    @Override // app.intercom.ui.FormElement
    public final AddressConfig getIdentifier() {
        return this.identifier;
    }
}
