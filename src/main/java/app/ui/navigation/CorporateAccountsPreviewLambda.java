/*
 * Singleton two-argument composable body that draws nothing and always returns Unit.
 */
package app.ui.navigation;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class CorporateAccountsPreviewLambda implements Function2 {
    public static final CorporateAccountsPreviewLambda INSTANCE = new CorporateAccountsPreviewLambda();

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Nothing to draw; only skip the group when the composer allows it
        if ((((Number) changed).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
