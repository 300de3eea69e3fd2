/*
 * Suspend lambda over AppPreferencesImpl that resets the Zendesk chat identity when the stored
 * access token is empty. create copies the argument into a fresh instance, and invoke runs the
 * body at once and returns Unit.
 */
package app.support;

import kotlin.ResultKt;
import app.preferences.AppPreferencesImpl;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import zendesk.chat.Chat;

public final class ZendeskIdentityReset extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ZendeskIdentityReset zendeskIdentityReset = new ZendeskIdentityReset(2, completion);
        zendeskIdentityReset.value = value;
        return zendeskIdentityReset;
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        ZendeskIdentityReset zendeskIdentityReset = (ZendeskIdentityReset) create((AppPreferencesImpl) prefs, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        zendeskIdentityReset.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Only an empty token string triggers the reset; any non-empty token skips it.
        if (((AppPreferencesImpl) value).getAccessToken().length() == 0) {
            Chat.INSTANCE.resetIdentity();
        }
        return Unit.INSTANCE;
    }

    public ZendeskIdentityReset(int arity, Continuation completion) {
        super(arity, completion);
    }
}
