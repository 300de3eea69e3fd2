/*
 * Turns a card-scan sheet result into a card number: a completed scan's PAN is handed to the
 * subclass through CardNumberSink. The input type and config are fixed by final overrides.
 */
package app.conversation.ui;

import androidx.compose.ui.autofill.AutofillType;

import com.stripe.android.stripecardscan.cardscan.CardScanSheetResult;

import app.ui.components.FlowCombiners;
import elements.SheetHolder;

public abstract class CardScanResultHandler2 implements SheetHolder {

    @Override
    public final AutofillType getInputType() {
        return AutofillType.CreditCardNumber;
    }

    @Override
    public final Eh.T0_2 getConfig() {
        return FlowCombiners.toStateFlow(null);
    }

    /**
     * Only a Completed result does anything. The cast below requires every concrete subclass to
     * also implement CardNumberSink, or a completed scan throws ClassCastException.
     */
    public final void onCardScanResult(CardScanSheetResult result) {
        if (result instanceof CardScanSheetResult.Completed) {
            final String cardNumber = ((CardScanSheetResult.Completed) result).getScannedCard().getPan();
            CardNumberSink sink = (CardNumberSink) this;
            sink.setPan(cardNumber);

        }
    }


}
