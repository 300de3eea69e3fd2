/*
 * Suspend lambda for a DataStore edit block that stores whether the camera permission prompt
 * should never be asked again. The flag is captured at construction and copied into each instance
 * built by create, which also binds the MutablePreferences receiver; invoke runs the body at once.
 */
package preferences;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveCameraPermissionDenied extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object prefs;
    /**
     * Written as given: false is stored as a value, so it overwrites an earlier true rather than
     * removing the key.
     */
    public final boolean cameraNeverAsk;

    public SaveCameraPermissionDenied(boolean cameraNeverAsk, Continuation continuation) {
        super(2, continuation);
        this.cameraNeverAsk = cameraNeverAsk;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveCameraPermissionDenied saveCameraPermissionDenied = 
                new SaveCameraPermissionDenied(this.cameraNeverAsk, continuation);
        saveCameraPermissionDenied.prefs = receiver;
        return saveCameraPermissionDenied;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((SaveCameraPermissionDenied) create((MutablePreferences) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        MutablePreferences mutablePreferences = (MutablePreferences) prefs;
        Preferences.Key key = PrefKeys.neverAskCameraKey;
        boolean denied = cameraNeverAsk;

        mutablePreferences.set(key, denied);  // Store Boolean

        return Unit.INSTANCE;
    }
}
