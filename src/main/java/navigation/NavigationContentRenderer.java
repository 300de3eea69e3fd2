package navigation;

import runtime.Composer;

import core.Unit;

import app.ui.sheet.ComposeScope;

import navhost.NavBackStackEntry;

import functions.ContentLambda;

/**
 * Navigation content lambda that renders nothing and only returns Unit.
 */
public final class NavigationContentRenderer implements ContentLambda {

    public static final NavigationContentRenderer INSTANCE = new NavigationContentRenderer();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ComposeScope composeScope = (ComposeScope) obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        ((Number) obj4).intValue();
        return Unit.INSTANCE;
    }
}
