package app.actions;

import app.ui.components.RideHistoryScreenKt;
import app.functions.ContentLambda;
import D0.m_2;
import Zg.z_2;

/**
 * Composable content lambda that ignores its first two arguments and renders the ride history
 * screen with no view model, using the third argument as the composer.
 */
public final class DefaultActionHandler implements ContentLambda {

    public static final DefaultActionHandler INSTANCE;

    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        m_2 composer = (m_2) obj3;
        ((Number) obj4).intValue();
        // Passes 0 as the changed flags, so nothing is marked stable or changed on the first
        // composition.
        RideHistoryScreenKt.RideHistoryScreen(null, composer, 0);
        return z_2.a;
    }

    static {
        // Stateless singleton; holders share this one instance.
        DefaultActionHandler defaultActionHandler = new DefaultActionHandler();
        INSTANCE = defaultActionHandler;
    }
}
