package app.codeinput;

import androidx.compose.runtime.Composer;

import common.InputCodeScreens;

import kotlin.Unit;

import navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function3;

/**
 * Navigation destination content that shows the code input screen; the entry and flags are
 * ignored.
 */
public final class CleanupLambda implements Function3 {
    public static final CleanupLambda INSTANCE = new CleanupLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NavBackStackEntry entry = (NavBackStackEntry) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        InputCodeScreens.InputCodeScreen(null, composer, 0);
        return Unit.INSTANCE;
    }
}
