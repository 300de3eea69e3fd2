package app.payment.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.core.WebPaymentUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of WebPaymentUtils.WebPaymentScreen, kind 23 of the merged app.payment.ui.DispatchLambda: it shows
 * the web payment screen again with the captured view model, bit 1 of the changed flags forced on.
 */
public final class WebPaymentScreenRestart implements Function2 {
    public final int changed;
    public final int kind;
    public final Object target;

    public WebPaymentScreenRestart(int changed, int kind, Object target) {
        this.changed = changed;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        WebPaymentUtils.WebPaymentScreen((app.webpayment.WebPaymentViewModel) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
