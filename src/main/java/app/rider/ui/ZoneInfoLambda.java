/*
 * Navigation destination content that ignores its back-stack entry and the Integer flags, and
 * renders ZoneInfoScreen with a null first argument and changed flags of 0.
 */
package app.rider.ui;

import app.core.ZoneInfoComposablesKt;

public final class ZoneInfoLambda implements kotlin.jvm.functions.Function3 {
    public static final ZoneInfoLambda instance = new ZoneInfoLambda();

    @Override
    public final Object invoke(Object firstarg, Object secondarg, Object thirdarg) {
        androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) firstarg;
        // The third argument is unboxed only as part of the cast; its value is never passed on, so
        // a null there throws instead.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) secondarg;
        ((Number) thirdarg).intValue();
        ZoneInfoComposablesKt.ZoneInfoScreen(null, composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
