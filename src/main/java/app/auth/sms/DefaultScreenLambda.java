/*
 * Shared four-argument lambda, reached through INSTANCE, that draws the phone confirmation screen
 * with a null first argument and changed flags 0. Only the Composer argument is used.
 */
package app.auth.sms;

import app.core.PhoneConfirmationScreenKt;

public final class DefaultScreenLambda implements kotlin.jvm.functions.Function4 {
    public static final DefaultScreenLambda INSTANCE = new DefaultScreenLambda();

    @Override
    public final Object invoke(Object animatedContentScope, Object navBackStackEntry, Object composer, Object i) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) composer;
        PhoneConfirmationScreenKt.phoneConfirmationScreen(null, $composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
