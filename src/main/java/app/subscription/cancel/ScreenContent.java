/*
 * A composable-lambda body that draws the cancel-subscription screen with a null first argument
 * and 0 as its last argument. Its own first argument is ignored, and the changed value is unboxed
 * but not otherwise used.
 */
package app.subscription.cancel;

import androidx.compose.runtime.Composer;
import app.ui.payment.CancelSubscriptionScreenKt;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class ScreenContent implements Function3 {
    public static final ScreenContent INSTANCE = new ScreenContent();

    @Override 
    public final Object invoke(Object obj, Object composer, Object changed) {
        ((Number) changed).intValue();
        CancelSubscriptionScreenKt.CancelSubscriptionScreen(null, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
