/*
 * Suspend lambda for a DataStore edit block that stores the given localization timestamp string
 * under its key, replacing any earlier value. create binds the MutablePreferences receiver on a
 * fresh instance carrying the same timestamp, and invoke runs the body at once.
 */
package preferences;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveLocalizationTimestamp extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Stored as text exactly as passed, unlike the access token timestamp, which is stored as a
     * Long.
     */
    public final String timestamp;
    public Object prefs;

    public SaveLocalizationTimestamp(String timestamp, Continuation continuation) {
        super(2, continuation);
        this.timestamp = timestamp;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveLocalizationTimestamp saveLocalizationTimestamp = new SaveLocalizationTimestamp(this.timestamp, continuation);
        saveLocalizationTimestamp.prefs = receiver;
        return saveLocalizationTimestamp;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((SaveLocalizationTimestamp) create((MutablePreferences) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) prefs).set(PrefKeys.localizationTimestampKey, timestamp);
        return Unit.INSTANCE;
    }
}
