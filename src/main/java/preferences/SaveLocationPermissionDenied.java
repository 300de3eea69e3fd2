/*
 * Suspend lambda for a DataStore edit block that stores whether the location permission prompt
 * should never be asked again. The flag is fixed at construction and carried into each instance
 * create makes, together with the MutablePreferences receiver; invoke runs the body at once.
 */
package preferences;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveLocationPermissionDenied extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object prefs;
    /**
     * Written as given: false is stored as a value, so it overwrites an earlier true rather than
     * removing the key.
     */
    public final boolean locationNeverAsk;

    public SaveLocationPermissionDenied(boolean locationNeverAsk, Continuation continuation) {
        super(2, continuation);
        this.locationNeverAsk = locationNeverAsk;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveLocationPermissionDenied saveLocationPermissionDenied = 
                new SaveLocationPermissionDenied(this.locationNeverAsk, continuation);
        saveLocationPermissionDenied.prefs = receiver;
        return saveLocationPermissionDenied;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((SaveLocationPermissionDenied) create((MutablePreferences) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        MutablePreferences mutablePreferences = (MutablePreferences) prefs;
        Preferences.Key key = PrefKeys.neverAskLocationKey;
        boolean denied = locationNeverAsk;

        mutablePreferences.set(key, denied);  // Store Boolean

        return Unit.INSTANCE;
    }
}
