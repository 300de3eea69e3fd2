/*
 * Singleton three-argument Compose callback that casts its second argument to a Composer and
 * renders DeleteCustomerDialogs.DeleteCustomerDialog with a null first argument and zero flags.
 */
package app.referral;

import app.logging.DeleteCustomerDialogs;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class EventHandler implements kotlin.jvm.functions.Function3 {
    public static final EventHandler INSTANCE = new EventHandler();

    @Override
    public final Object invoke(Object entry, Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        DeleteCustomerDialogs.DeleteCustomerDialog(null, composer, 0);
        return Unit.INSTANCE;
    }
}
