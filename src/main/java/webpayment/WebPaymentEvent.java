package webpayment;

import app.webpayment.WebPaymentUiState;

import kotlin.jvm.functions.Function1;

/**
 * What an event of the payment page does to the web payment screen's state: kind 0 (the payment
 * went through) shows the success dialog, kind 1 (the page expired) the expiration dialog. The
 * other dialogs keep their flags.
 */
public final class WebPaymentEvent implements Function1<Object, Object> {
    public final int kind;

    public WebPaymentEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        WebPaymentUiState state = (WebPaymentUiState) obj;
        switch (this.kind) {
            case 0:
                return new WebPaymentUiState(true, state.showErrorDialog, state.showExpirationDialog);
            default:
                return new WebPaymentUiState(state.showSuccessDialog, state.showErrorDialog, true);
        }
    }
}
