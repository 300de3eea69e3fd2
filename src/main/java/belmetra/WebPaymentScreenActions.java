package belmetra;

import app.webpayment.WebPaymentViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The web payment screen's bound view-model references, kinds 9 to 15 of the merged
 * belmetra.ScreenActions: 9 onBackButtonClick, 10 onPaymentClose, 11 onPaymentSuccess,
 * 12 onPaymentSuccessNoDialog, 13 onPaymentError, 14 onPaymentExpired, 15 onCardSaved.
 */
public final class WebPaymentScreenActions extends FunctionReferenceImpl implements Function0 {
    public final int id;

    public WebPaymentScreenActions(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        WebPaymentViewModel viewModel = (WebPaymentViewModel) this.receiver;
        switch (this.id) {
            case 9:
                viewModel.onBackButtonClick();
                return Unit.INSTANCE;
            case 10:
                viewModel.onPaymentClose();
                return Unit.INSTANCE;
            case 11:
                viewModel.onPaymentSuccess();
                return Unit.INSTANCE;
            case 12:
                viewModel.onPaymentSuccessNoDialog();
                return Unit.INSTANCE;
            case 13:
                viewModel.onPaymentError();
                return Unit.INSTANCE;
            case 14:
                viewModel.onPaymentExpired();
                return Unit.INSTANCE;
            case 15:
                viewModel.onCardSaved();
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("No web payment action of kind " + this.id);
        }
    }
}
