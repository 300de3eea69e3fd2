/*
 * One class serves seven callbacks. The actionId fixed at construction picks which method of the
 * bound view model runs on each invoke. The other constructor arguments go to
 * FunctionReferenceImpl, which keeps the receiver and the reference's name and signature.
 */
package app.webpayment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The web payment screen's callbacks, kinds 9 to 15 of the merged belmetra.ScreenActions: the
 * bound references to WebPaymentViewModel's onBackButtonClick (9), onPaymentClose (10),
 * onPaymentSuccess (11), onPaymentSuccessNoDialog (12), onPaymentError (13), onPaymentExpired
 * (14) and onCardSaved (15).
 */
public final class WebPaymentAction extends FunctionReferenceImpl implements Function0 {
    /**
     * Set once per instance; any id other than 9 to 14 falls through to onCardSaved.
     */
    public final int actionId;

    public WebPaymentAction(int arity, Object boundReceiver, Class owner, String name, String signature, int flags, int actionId) {
        super(arity, boundReceiver, owner, name, signature, flags);
        this.actionId = actionId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The bound receiver has to be a WebPaymentViewModel, or this cast throws
        // ClassCastException.
        WebPaymentViewModel viewModel = (WebPaymentViewModel) this.receiver;
        switch (this.actionId) {
            case 9:
                viewModel.onBackButtonClick();
                break;
            case 10:
                viewModel.onPaymentClose();
                break;
            case 11:
                viewModel.onPaymentSuccess();
                break;
            case 12:
                viewModel.onPaymentSuccessNoDialog();
                break;
            case 13:
                viewModel.onPaymentError();
                break;
            case 14:
                viewModel.onPaymentExpired();
                break;
            default:
                viewModel.onCardSaved();
                break;
        }
        return Unit.INSTANCE;
    }
}
