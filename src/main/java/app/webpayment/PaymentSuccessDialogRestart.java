package app.webpayment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.StringResolver;
import app.ui.payment.PaymentSuccessDialogKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of PaymentSuccessDialogKt.showPaymentSuccess, kind 2 of the merged
 * vehicle.dispatch.DispatchLambda: it shows the payment-success dialog again with the captured texts and close
 * action, bit 1 of the changed flags forced on.
 */
public final class PaymentSuccessDialogRestart implements Function2 {
    public final StringResolver stringResolver;
    public final Function0 action;
    public final String text;
    public final int kind;

    public PaymentSuccessDialogRestart(StringResolver stringResolver, String text, Function0 action, int flags, int kind) {
        this.kind = kind;
        this.stringResolver = stringResolver;
        this.text = text;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        PaymentSuccessDialogKt.showPaymentSuccess(this.stringResolver, this.text, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
