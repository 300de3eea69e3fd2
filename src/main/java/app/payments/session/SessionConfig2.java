/*
 * Bundle of twelve final references and flags handed to PaymentMethodBase.getSavedItems and
 * FormPaymentMethod.getFormElements. It has no behaviour of its own; every field is set once in
 * the constructor and read directly by those consumers.
 */
package app.payments.session;

import app.eligibility.Eligibility;
import app.flow4.IntArgConfig;
import app.parcel.PaymentSheetFilter;
import app.ui.forms.VisualTransformationImpl;

import config.PaymentConfig;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import state.Timestamped;

public final class SessionConfig2 {
    public final PaymentConfig paymentConfig;
    public final Timestamped _billingDetails;
    public final Map _metadata;
    public final VisualTransformationImpl customer;
    /**
     * Declared as Object, although the constructor only accepts a Map.
     */
    public final Object extras;
    public final String clientSecret;
    public final Eligibility selectionState;
    public final IntArgConfig scope;
    public final boolean isEnabled;
    public final Function1 onResult;
    public final PaymentSheetFilter analytics;
    public final boolean isReadOnly;

    /**
     * No argument is checked, and the maps are stored as given rather than copied, so later
     * changes by the caller show through here.
     */
    public SessionConfig2(PaymentConfig paymentConfig, Timestamped billingDetails, Map metadata, VisualTransformationImpl customer, Map extras, String clientSecret,
                          Eligibility selectionState, IntArgConfig scope, boolean isEnabled, Function1 onResult,
                          PaymentSheetFilter analytics, boolean isReadOnly) {
        this.paymentConfig = paymentConfig;
        this._billingDetails = billingDetails;
        this._metadata = metadata;
        this.customer = customer;
        this.extras = extras;
        this.clientSecret = clientSecret;
        this.selectionState = selectionState;
        this.scope = scope;
        this.isEnabled = isEnabled;
        this.onResult = onResult;
        this.analytics = analytics;
        this.isReadOnly = isReadOnly;
    }
}
