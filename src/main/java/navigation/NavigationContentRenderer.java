/*
 * Singleton four-argument function that casts its arguments, unboxes the fourth as a Number and
 * returns Unit without emitting any content.
 */
package navigation;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.animation.AnimatedContentScope;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function4;

public final class NavigationContentRenderer implements Function4 {

    public static final NavigationContentRenderer INSTANCE = new NavigationContentRenderer();

    /**
     * A wrongly typed argument, or a null fourth argument, throws here; otherwise the call has no
     * effect.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope composeScope = (AnimatedContentScope) obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        ((Number) obj4).intValue();
        return Unit.INSTANCE;
    }
}
