/*
 * A composable-lambda body that shows NoInternetDialog with a null first argument and 0 as its
 * last argument. Its own first argument is ignored, and the changed value is unboxed but not
 * otherwise used.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class ThemeContent implements Function3 {
    public static final ThemeContent INSTANCE = new ThemeContent();

    @Override 
    public final Object invoke(Object obj, Object composer, Object changed) {
        ((Number) changed).intValue();
        NoInternetAlert.NoInternetDialog(null, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
