package preferences;

import base.Unit;

import app.core.ResultUtils;

import coroutines.Continuation;

import datastore.MutablePreferences;
import datastore.PreferencesKey;

import functions.Lambda2;

import coroutine.impl.ArityLambda;

/**
 * Edit-block lambda that removes the access token and its timestamp from preferences.
 */
public final class ClearSessionKeys extends ArityLambda implements Lambda2 {

    public Object prefs;

    public ClearSessionKeys(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        // Always built with arity 2, whatever arity the current instance was given.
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
        ResultUtils.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) prefs;
        PreferencesKey tokenKey = PrefKeys.accessTokenKey;
        // Each removal checks first that the preferences are still editable; a frozen instance
        // fails there.
        mutablePreferences.checkNotFrozen();
        // Removing a key that is absent is harmless, so clearing twice is fine.
        mutablePreferences.preferencesMap.remove(tokenKey);
        PreferencesKey tokenTimestampKey = PrefKeys.accessTokenTimestampKey;
        mutablePreferences.checkNotFrozen();
        mutablePreferences.preferencesMap.remove(tokenTimestampKey);
        return Unit.INSTANCE;
    }
}
