package preferences;

import base.Unit;

import app.core.ResultUtils;

import coroutines.Continuation;

import datastore.MutablePreferences;

import functions.Lambda2;

import coroutine.impl.ArityLambda;

/**
 * Edit-block lambda that stores the access token together with the time it was saved.
 */
public final class SaveAccessToken extends ArityLambda implements Lambda2 {

    public final String accessToken;
    public Object prefs;

    public SaveAccessToken(String accessToken, Continuation continuation) {
        super(2, continuation);
        this.accessToken = accessToken;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        SaveAccessToken saveAccessToken = new SaveAccessToken(this.accessToken, continuation);
        saveAccessToken.prefs = receiver;
        return saveAccessToken;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((SaveAccessToken) create((MutablePreferences) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        ((MutablePreferences) prefs).set(PrefKeys.accessTokenKey, accessToken);
        ((MutablePreferences) prefs).set(PrefKeys.accessTokenTimestampKey, new Long(System.currentTimeMillis()));
        return Unit.INSTANCE;
    }
}
