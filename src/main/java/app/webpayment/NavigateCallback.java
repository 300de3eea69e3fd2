package app.webpayment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The close actions of the web payment screen's dialogs, by kind: 0 (the success dialog) leaves
 * the screen with its success result; 1 (the error dialog) and 2 (the expiry dialog) leave it as
 * back does, since the payment can't go on.
 */
public final class NavigateCallback implements Function0 {
    public final WebPaymentViewModel viewModel;
    public final int kind;

    public NavigateCallback(WebPaymentViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.navigateOnSuccess();
                break;
            default:
                this.viewModel.onBackButtonClick();
                break;
        }
        return Unit.INSTANCE;
    }
}
