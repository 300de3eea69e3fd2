package app.auth.sms;

import app.core.PhoneConfirmationScreenKt;

/**
 * Shared lambda that shows the phone confirmation screen with default arguments.
 */
public final class DefaultScreenLambda implements ph.f_2 {
    public static final DefaultScreenLambda INSTANCE = new DefaultScreenLambda();

    @Override
    public final Object invoke(Object animatedContentScope, Object navBackStackEntry, Object composer, Object i) {
        D0.m_2 $composer = (D0.m_2) composer;
        PhoneConfirmationScreenKt.phoneConfirmationScreen(null, $composer, 0);
        return Zg.z_2.a;
    }
}
