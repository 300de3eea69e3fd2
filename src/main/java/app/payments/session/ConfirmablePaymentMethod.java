/*
 * Adds three builders to PaymentMethodBase, each taking the session state and a SheetConfig: one
 * element for a given e_2, a list of saved items from a TypedHolder, and a header.
 */
package app.payments.session;

import app.conversation.ui.SheetConfig;
import app.holder.TypedHolder;

import com.stripe.android.paymentsheet.model.e_2;

import elements.ElementSpec;

import headers.HeaderSpec;

import java.util.ArrayList;

public interface ConfirmablePaymentMethod extends PaymentMethodBase {
    ElementSpec createSelection(PaymentSessionState state, SheetConfig config, e_2 paymentMethod);

    ArrayList createSavedItems(PaymentSessionState state, SheetConfig config, TypedHolder holder);

    HeaderSpec createHeader(PaymentSessionState state, SheetConfig config);
}
