/*
 * Wraps three payment dialog composables behind one Function2 that takes a Composer and an int,
 * and gives the same string resolver, text and action to whichever dialog kind selects. The int
 * argument is read and discarded; every branch takes its changed flags from updateChangedFlags(1),
 * so no flags from the caller reach the dialogs.
 */
package vehicle.dispatch;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.ui.StringResolver;

import app.ui.payment.PaymentExpireKt;
import app.ui.payment.PaymentSuccessDialogKt;
import app.ui.payment.SearchScreen;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable callback shared by three dialogs, picked by kind: 0 for the payment error dialog, 1
 * for the payment-expired dialog, anything else for the payment success dialog.
 */
public final class DispatchLambda implements Function2 {

    /**
     * Passed as the first argument to whichever dialog kind selects.
     */
    public final StringResolver stringResolver;

    /**
     * The callback given to the chosen dialog, unchanged.
     */
    public final Function0 action;

    public final String text;

    public final int kind;

    public DispatchLambda(StringResolver stringResolver, String text, Function0 action, int flags, int kind) {
        this.kind = kind;
        this.stringResolver = stringResolver;
        this.text = text;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Any kind other than 0 or 1, negative values included, falls through to the success
        // dialog.
        switch (kind) {
            case 0:
                {
                    // The constant 1 is the only input to the changed flags; the int passed to
                    // invoke is not used.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                    String text = this.text;
                    Function0 action = this.action;
                    SearchScreen.PaymentErrorDialog(this.stringResolver, text, action, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                    String text = this.text;
                    Function0 action = this.action;
                    // Same arguments as the error branch; only the composable differs.
                    PaymentExpireKt.PaymentExpireDialog(this.stringResolver, text, action, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                    String text = this.text;
                    Function0 action = this.action;
                    // Reached by every kind not matched above, with the same arguments as the
                    // other two branches.
                    PaymentSuccessDialogKt.showPaymentSuccess(this.stringResolver, text, action, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
