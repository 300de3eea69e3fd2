/*
 * Adapts the payment screen into a four-argument animated navigation destination lambda. The
 * untyped invoke casts and delegates, and the typed invoke draws PaymentScreen.
 */
package app.ui.content;

import androidx.compose.runtime.Composer;

import androidx.compose.animation.AnimatedContentScope;

import payment.ui.PaymentScreenKt;

import kotlin.Unit;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function4;

public final class ContentLambda implements Function4 {
    public static final ContentLambda INSTANCE = new ContentLambda();

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The fourth argument is boxed as a Number and is unboxed before the typed call.
        invoke((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AnimatedContentScope composeScope, NavBackStackEntry navBackStackEntry, Composer composer, int i) {
        // The animation scope, back stack entry and int argument are not read; only the composer
        // is passed on, with a null first argument and 0.
        PaymentScreenKt.PaymentScreen(null, composer, 0);
    }
}
