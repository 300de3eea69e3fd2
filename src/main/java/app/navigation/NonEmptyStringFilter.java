package app.navigation;

import app.core.ResultUtils;
import app.preferences.AppPreferences;

import base.Unit;

import coroutine.Continuation;
import coroutine.impl.ArityLambda;

import lambdas.Function2;

/**
 * Predicate that is true only when the stored token is non-empty.
 */
public final class NonEmptyStringFilter extends ArityLambda implements Function2 {
    public Object preferences;

    @Override // coroutine.impl.ArityLambda
    public final Continuation create(Object value, Continuation continuation) {
        NonEmptyStringFilter filter = new NonEmptyStringFilter(2, continuation);
        filter.preferences = value;
        return filter;
    }

    @Override // lambdas.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((NonEmptyStringFilter) create((AppPreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutine.impl.ArityLambda
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        // Returns a Boolean directly, with no suspension.
        return ((AppPreferences) preferences).token.length() > 0;
    }

    public NonEmptyStringFilter(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
