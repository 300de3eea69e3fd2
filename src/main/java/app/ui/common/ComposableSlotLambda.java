package app.ui.common;

import androidx.compose.runtime.Composer;

import app.core.IconComposables;

import kotlin.Unit;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function3;

/**
 * A single stateless instance. It ignores the back stack entry and the mask and always draws
 * CameraAccessAlert.
 */
public final class ComposableSlotLambda implements Function3 {
    public static final ComposableSlotLambda INSTANCE = new ComposableSlotLambda();

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NavBackStackEntry entry = (NavBackStackEntry) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        IconComposables.CameraAccessAlert(null, composer, 0);
        return Unit.INSTANCE;
    }
}
