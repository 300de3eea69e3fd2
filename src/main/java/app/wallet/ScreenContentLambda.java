/*
 * Shared composable body, reached through INSTANCE, that renders WalletScreen with a null first
 * argument and zero change flags, ignoring its first two arguments.
 */
package app.wallet;

import androidx.compose.runtime.Composer;

import app.core.WalletScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ScreenContentLambda implements Function4 {

    public static final ScreenContentLambda INSTANCE = new ScreenContentLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ((Number) obj4).intValue();
        WalletScreenKt.WalletScreen(null, (Composer) obj3, 0);
        return Unit.INSTANCE;
    }
}
