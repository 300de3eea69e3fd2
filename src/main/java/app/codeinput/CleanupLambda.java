package app.codeinput;

import runtime.Composer;

import common.InputCodeScreens;

import lang.Unit;

import navigation.NavBackStackEntry;

import lambdas.ComposeLambda3;

/**
 * Navigation destination content that shows the code input screen; the entry and flags are
 * ignored.
 */
public final class CleanupLambda implements ComposeLambda3 {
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
