/*
 * A singleton with no fields that takes four arguments (an animated scope, a back-stack entry, a
 * Composer and an int), uses only the Composer, and draws RideScreens.showMapPlaceholder with
 * flags 0; DialogLambdas wraps it.
 */
package app.settings;

import androidx.compose.animation.AnimatedContentScope;

import kotlin.jvm.functions.Function4;

import androidx.navigation.NavBackStackEntry;

import ride.ui.RideScreens;

import androidx.compose.runtime.Composer;

public final class SheetContent implements Function4 {
    public static final SheetContent instance = new SheetContent();

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        AnimatedContentScope scope = (AnimatedContentScope) p1;
        NavBackStackEntry entry = (NavBackStackEntry) p2;
        Composer composer = (Composer) p3;
        ((Number) p4).intValue();
        RideScreens.showMapPlaceholder(composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
