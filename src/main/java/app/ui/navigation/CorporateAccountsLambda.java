/*
 * Singleton four-argument function that uses only the composer argument. It draws
 * CorporateAccountsScreen with a null first argument and zero changed flags, then returns Unit.
 */
package app.ui.navigation;

import app.ui.components.RenlaLorScreensKt;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class CorporateAccountsLambda implements Function4 {
    public static final CorporateAccountsLambda INSTANCE = new CorporateAccountsLambda();

    @Override // functions.Function4
    public final Object invoke(Object scope, Object entry, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        RenlaLorScreensKt.CorporateAccountsScreen(null, composer, 0);
        return Unit.INSTANCE;
    }
}
