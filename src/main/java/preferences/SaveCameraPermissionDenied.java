package preferences;

import base.Unit;

import app.core.ResultUtils;

import coroutines.Continuation;

import datastore.MutablePreferences;
import datastore.PreferencesKey;

import functions.Lambda2;

import coroutine.impl.ArityLambda;

/**
 * Edit-block lambda that stores whether the camera permission should no longer be requested.
 */
public final class SaveCameraPermissionDenied extends ArityLambda implements Lambda2 {

    public Object prefs;
    public final boolean cameraNeverAsk;

    public SaveCameraPermissionDenied(boolean cameraNeverAsk, Continuation continuation) {
        super(2, continuation);
        this.cameraNeverAsk = cameraNeverAsk;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        // Fresh instance per invocation; the flag is copied and the receiver attached afterwards.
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
        // Rethrows a failure passed in as the result before writing anything.
        ResultUtils.throwOnFailure(result);

        MutablePreferences mutablePreferences = (MutablePreferences) prefs;
        PreferencesKey key = PrefKeys.neverAskCameraKey;
        boolean denied = cameraNeverAsk;

        // Both true and false are written, so passing false resets an earlier true.
        mutablePreferences.set(key, denied);  // Store Boolean

        return Unit.INSTANCE;
    }
}
