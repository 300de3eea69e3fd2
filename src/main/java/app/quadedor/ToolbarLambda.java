package app.quadedor;

import androidx.compose.animation.AnimatedContentScope;

import androidx.compose.runtime.Composer;

import app.ui.components.QuadeDorComposablesKt;

import kotlin.Unit;

import androidx.navigation.NavBackStackEntry;

import lambdas.ContentLambda;

/**
 * Sheet destination content that draws the damage photo toolbar; scope, entry and flags are
 * unused.
 */
public final class ToolbarLambda implements ContentLambda {
    public static final ToolbarLambda INSTANCE = new ToolbarLambda();

    @Override
    public final Object invoke(Object sheetScope, Object entry, Object composer, Object flags) {
        AnimatedContentScope scope = (AnimatedContentScope) sheetScope;
        NavBackStackEntry backStackEntry = (NavBackStackEntry) entry;
        Composer currentComposer = (Composer) composer;
        ((Number) flags).intValue();
        QuadeDorComposablesKt.Toolbar(null, currentComposer, 0);
        return Unit.INSTANCE;
    }
}
