/*
 * Stateless four-argument composable callback, shared through INSTANCE, that renders
 * RideHistoryScreen with a null first argument and literal 0 and 1 as trailing ints; only the
 * third argument, cast to Composer, is passed on, while the fourth is just unboxed.
 */
package app.actions;

import app.ui.components.RideHistoryScreenKt;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class DefaultActionHandler implements Function4 {

    public static final DefaultActionHandler INSTANCE;

    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Composer composer = (Composer) obj3;
        ((Number) obj4).intValue();
        RideHistoryScreenKt.RideHistoryScreen(null, composer, 0, 1);
        return Unit.INSTANCE;
    }

    static {
        DefaultActionHandler defaultActionHandler = new DefaultActionHandler();
        INSTANCE = defaultActionHandler;
    }
}
