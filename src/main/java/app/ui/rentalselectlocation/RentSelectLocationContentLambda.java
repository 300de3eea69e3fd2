/*
 * Composable body that draws nothing: it only skips to the end of its group when the flags allow
 * it and the composer is skipping.
 */
package app.ui.rentalselectlocation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class RentSelectLocationContentLambda implements Function2 {
    public static final RentSelectLocationContentLambda INSTANCE = new RentSelectLocationContentLambda();

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Empty content: only skips the group when the composer allows it.
        if ((((Number) obj2).intValue() & 3) == 2) {
            // Example: flags 6 give 6 & 3 = 2, so skipping is tried; flags 7 give 3, and the
            // lambda returns without touching the composer.
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
