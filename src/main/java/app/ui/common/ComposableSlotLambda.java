package app.ui.common;

import runtime.Composer;

import app.core.IconComposables;

import core.Unit;

import navigation.NavBackStackEntry;

import functions.ComposeLambda3;

/**
 * A single stateless instance. It ignores the back stack entry and the mask and always draws
 * DefaultIcon.
 */
public final class ComposableSlotLambda implements ComposeLambda3 {
    public static final ComposableSlotLambda INSTANCE = new ComposableSlotLambda();

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NavBackStackEntry entry = (NavBackStackEntry) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        IconComposables.DefaultIcon(null, composer, 0);
        return Unit.INSTANCE;
    }
}
