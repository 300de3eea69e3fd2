/*
 * Adapts the add-card dialog into a three-argument navigation destination lambda. The untyped
 * invoke casts its arguments and delegates, and the typed invoke ignores them apart from the
 * composer.
 */
package app.paymentcard;

import androidx.compose.runtime.Composer;

import app.ui.payment.AddCardDialogKt;

import kotlin.Unit;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function3;

public final class ScreenLambda implements Function3 {
    public static final ScreenLambda INSTANCE = new ScreenLambda();

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument arrives boxed as a Number and is unboxed to int.
        invoke((NavBackStackEntry) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(NavBackStackEntry navBackStackEntry, Composer composer, int i) {
        AddCardDialogKt.AddCardDialog(null, composer, 0);
    }
}
