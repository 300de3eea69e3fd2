/*
 * Suspend lambda for a DataStore edit block that deletes the stored access token and its
 * last-update timestamp from the preferences being edited. create puts the receiver into prefs on
 * a fresh instance, and invoke then runs the body at once with Unit as its input.
 */
package preferences;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ClearSessionKeys extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Receiver of the edit, set only by create and cast to MutablePreferences in invokeSuspend.
     */
    public Object prefs;

    public ClearSessionKeys(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        ClearSessionKeys clearSessionKeys = new ClearSessionKeys(2, continuation);
        clearSessionKeys.prefs = receiver;
        return clearSessionKeys;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((ClearSessionKeys) create((MutablePreferences) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) prefs;
        Preferences.Key tokenKey = PrefKeys.accessTokenKey;
        // Removal goes straight to the backing map, so the frozen check runs before each removal
        // to refuse changes to preferences that can no longer be edited.
        mutablePreferences.checkNotFrozen$datastore_preferences_core();
        // Removing a key that is absent leaves the map as it was, so clearing a session with no
        // token stored has no effect.
        mutablePreferences.getPreferencesMap$datastore_preferences_core().remove(tokenKey);
        Preferences.Key tokenTimestampKey = PrefKeys.accessTokenTimestampKey;
        mutablePreferences.checkNotFrozen$datastore_preferences_core();
        mutablePreferences.getPreferencesMap$datastore_preferences_core().remove(tokenTimestampKey);
        return Unit.INSTANCE;
    }
}
