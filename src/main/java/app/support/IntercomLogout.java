/*
 * Suspend lambda over AppPreferencesImpl that logs the Intercom client out and clears
 * SupportState.loggedIn when the stored access token is empty. create copies the argument into a
 * fresh instance, and invoke runs the body at once and returns Unit.
 */
package app.support;

import kotlin.ResultKt;
import app.preferences.AppPreferencesImpl;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import io.intercom.android.sdk.Intercom;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class IntercomLogout extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        IntercomLogout intercomLogout = new IntercomLogout(2, completion);
        intercomLogout.value = value;
        return intercomLogout;
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        IntercomLogout intercomLogout = (IntercomLogout) create((AppPreferencesImpl) prefs, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        intercomLogout.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Acts only on an empty token string; a non-empty token leaves Intercom and the flag
        // untouched.
        if (((AppPreferencesImpl) value).getAccessToken().length() == 0) {
            Intercom.Companion.client().logout();
            // Cleared after the logout call, so the flag changes only once that call has returned.
            SupportState.loggedIn = false;
        }
        return Unit.INSTANCE;
    }

    public IntercomLogout(int arity, Continuation completion) {
        super(arity, completion);
    }
}
