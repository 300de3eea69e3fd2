/*
 * Singleton four-argument function that ignores its scope, entry and changed arguments. It draws
 * RideHistoryItem.content on the given composer with a null first argument and zero flags, then
 * returns Unit.
 */
package app.ui.callbacks;

import app.ui.components.RideHistoryItem;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class CreateTicketLambda implements Function4 {
    public static final CreateTicketLambda INSTANCE = new CreateTicketLambda();

    @Override // functions.Function4
    public final Object invoke(Object scope, Object entry, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        RideHistoryItem.content(null, composer, 0);
        return Unit.INSTANCE;
    }
}
