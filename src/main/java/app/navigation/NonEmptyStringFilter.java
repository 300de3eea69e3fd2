/*
 * Suspend predicate on the app preferences that answers true exactly when the stored access token
 * has at least one character. create keeps the argument in preferences, and invoke builds a fresh
 * instance and runs its body at once without suspending.
 */
package app.navigation;

import kotlin.ResultKt;
import app.preferences.AppPreferencesImpl;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class NonEmptyStringFilter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object value, Continuation continuation) {
        NonEmptyStringFilter filter = new NonEmptyStringFilter(2, continuation);
        filter.preferences = value;
        return filter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((NonEmptyStringFilter) create((AppPreferencesImpl) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // An empty token gives false; the boolean is boxed because the body returns Object.
        return ((AppPreferencesImpl) preferences).getAccessToken().length() > 0;
    }

    public NonEmptyStringFilter(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
