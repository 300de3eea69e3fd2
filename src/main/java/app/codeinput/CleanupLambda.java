/*
 * Renders QrCodeInputScreen.ViewModelContent as a three-argument composable lambda kept as one
 * shared instance. The back-stack entry is cast but unused, the int is read and dropped, and the
 * screen receives null, a zero changed value and 1.
 */
package app.codeinput;

import androidx.compose.runtime.Composer;

import app.ui.components.QrCodeInputScreen;

import kotlin.Unit;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function3;

public final class CleanupLambda implements Function3 {
    public static final CleanupLambda INSTANCE = new CleanupLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NavBackStackEntry entry = (NavBackStackEntry) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        QrCodeInputScreen.ViewModelContent(null, composer, 0, 1);
        return Unit.INSTANCE;
    }
}
