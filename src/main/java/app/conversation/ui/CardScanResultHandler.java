/*
 * Adapts card scan results into a one-argument callback that passes each result to the scan
 * handler reached through the delegate's controller chain.
 */
package app.conversation.ui;

import com.stripe.android.stripecardscan.cardscan.CardScanSheetResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CardScanResultHandler implements Function1 {
    public final IbanFormDelegate host;

    public CardScanResultHandler(IbanFormDelegate ibanFormDelegate) {
        this.host = ibanFormDelegate;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a CardScanSheetResult throws ClassCastException here.
        CardScanSheetResult p0 = (CardScanSheetResult) obj;
        this.host.controller.cardController.numberController.scanHandler.onCardScanResult(p0);
        return Unit.INSTANCE;
    }
}
