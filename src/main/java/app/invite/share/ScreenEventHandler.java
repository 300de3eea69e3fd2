/*
 * Singleton four-argument Compose callback that casts its third argument to a Composer, ignores
 * the others, and renders PaymentScreen with a null first argument and zero flags.
 */
package app.invite.share;

import payment.ui.PaymentScreenKt;

import kotlin.Unit;

public final class ScreenEventHandler implements kotlin.jvm.functions.Function4 {
    public static final ScreenEventHandler INSTANCE = new ScreenEventHandler();

    @Override
    public final Object invoke(Object scope, Object entry, Object composerObject, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        PaymentScreenKt.PaymentScreen(null, composer, 0);
        return Unit.INSTANCE;
    }
}
