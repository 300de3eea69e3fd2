/*
 * Suspend lambda for a DataStore edit block that writes the given access token and records when it
 * was written. create binds the edited MutablePreferences to a fresh instance holding the same
 * token, and invoke runs the body at once.
 */
package preferences;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveAccessToken extends SuspendLambda implements Function2<Object, Object, Object> {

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
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) prefs).set(PrefKeys.accessTokenKey, accessToken);
        ((MutablePreferences) prefs).set(PrefKeys.accessTokenTimestampKey, new Long(System.currentTimeMillis()));
        return Unit.INSTANCE;
    }
}
