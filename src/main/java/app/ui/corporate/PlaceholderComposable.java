/*
 * A three-argument function that ignores its first and third arguments and renders
 * AccountDeleteDialog with the composer from its second argument.
 */
package app.ui.corporate;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import app.ui.components.AccountDeleteDialogKt;

public final class PlaceholderComposable implements kotlin.jvm.functions.Function3 {
    public static final PlaceholderComposable INSTANCE = new PlaceholderComposable();

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The dialog gets a null view model and 0 for the last argument.
        AccountDeleteDialogKt.AccountDeleteDialog(null, composer, 0);
        return Unit.INSTANCE;
    }
}
