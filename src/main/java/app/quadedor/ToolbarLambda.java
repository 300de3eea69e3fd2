package app.quadedor;

import app.ui.sheet.ComposeScope;

import androidx.compose.runtime.Composer;

import app.ui.components.QuadeDorComposablesKt;

import kotlin.Unit;

import navigation.NavBackStackEntry;

import lambdas.ContentLambda;

/**
 * Sheet destination content that draws the damage photo toolbar; scope, entry and flags are
 * unused.
 */
public final class ToolbarLambda implements ContentLambda {
    public static final ToolbarLambda INSTANCE = new ToolbarLambda();

    @Override
    public final Object invoke(Object sheetScope, Object entry, Object composer, Object flags) {
        ComposeScope scope = (ComposeScope) sheetScope;
        NavBackStackEntry backStackEntry = (NavBackStackEntry) entry;
        Composer currentComposer = (Composer) composer;
        ((Number) flags).intValue();
        QuadeDorComposablesKt.Toolbar(null, currentComposer, 0);
        return Unit.INSTANCE;
    }
}
