/*
 * Acts as the four-argument content lambda for a navigation destination. It takes an animation
 * scope, a back stack entry, a Composer and an int, then renders ScanScreen with a null first
 * argument and flags 0.
 */
package app.scancode;

import app.ui.components.ScanScreenContentKt;

import androidx.compose.animation.AnimatedContentScope;

import androidx.navigation.NavBackStackEntry;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

public final class ComposeLambda implements Function4 {
    /**
     * The class has no state, so this single shared instance serves every call.
     */
    public static final ComposeLambda instance = new ComposeLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope composeScope = (AnimatedContentScope) obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        ((Number) obj4).intValue();
        ScanScreenContentKt.ScanScreen(null, composer, 0);
        return Unit.INSTANCE;
    }
}
