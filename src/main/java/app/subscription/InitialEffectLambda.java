package app.subscription;

import D0.d1_2;
import D0.m_2;
import D0.q_2;
import Zg.z_2;
import app.navigation.NavigationLocals;
import app.ui.components.RideScreensKt;
import f4.G_2;

/**
 * Composable destination body for the subscription screen; the four arguments are the animated
 * scope, back stack entry, composer and change flags.
 */
public final class InitialEffectLambda implements ph.f_2 {
    public static final InitialEffectLambda INSTANCE = new InitialEffectLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        a0.i_2 composeScope = (a0.i_2) obj;
        f4.n navBackStackEntry = (f4.n) obj2;
        m_2 composer = (m_2) obj3;
        ((Number) obj4).intValue();
        d1_2 compositionLocal = NavigationLocals.LocalBackStack;
        // Reads the nav controller from the composition local, so this must run inside a
        // composition that provides LocalBackStack.
        G_2 navController = (G_2) ((q_2) composer).k(compositionLocal);
        RideScreensKt.SubscriptionScreen(null, navController, (q_2) composer, 0);
        return z_2.a;
    }
}
