/*
 * Four-argument composable lambda kept as one shared instance. It casts the animated scope,
 * back-stack entry and composer, reads and drops the int flags, and renders QuadeDorScreen with
 * null and a zero changed value.
 */
package app.quadedor;

import androidx.compose.animation.AnimatedContentScope;

import androidx.compose.runtime.Composer;

import app.ui.components.QuadeDorComposablesKt;

import kotlin.Unit;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function4;

public final class ToolbarLambda implements Function4 {
    public static final ToolbarLambda INSTANCE = new ToolbarLambda();

    @Override
    public final Object invoke(Object sheetScope, Object entry, Object composer, Object flags) {
        AnimatedContentScope scope = (AnimatedContentScope) sheetScope;
        NavBackStackEntry backStackEntry = (NavBackStackEntry) entry;
        Composer currentComposer = (Composer) composer;
        ((Number) flags).intValue();
        QuadeDorComposablesKt.QuadeDorScreen(null, currentComposer, 0);
        return Unit.INSTANCE;
    }
}
