/*
 * Launched-effect body that sets the Intercom client's bottom padding to a base padding plus an
 * extra offset, both captured at construction. create rebuilds an equivalent instance for a new
 * continuation, and invoke runs the body straight away.
 */
package app.startup;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import app.support.SupportState;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import io.intercom.android.sdk.Intercom;

import kotlin.coroutines.Continuation;

public final class BottomPaddingUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $baseBottomPadding;
    public final int $bottomDiff;

    public BottomPaddingUpdate(int i, int i2, Continuation continuation) {
        super(2, continuation);
        this.$baseBottomPadding = i;
        this.$bottomDiff = i2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Padding is pushed only while Intercom support is enabled; otherwise the body does
        // nothing.
        if (SupportState.intercomEnabled && SupportState.intercomEnabled) {
            // Example: a base of 48 and a diff of 30 give a padding of 78.
            Intercom.Companion.client().setBottomPadding(this.$baseBottomPadding + this.$bottomDiff);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation create) {
        return new BottomPaddingUpdate(this.$baseBottomPadding, this.$bottomDiff, create);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so Unit is returned directly after running it.
        BottomPaddingUpdate update = (BottomPaddingUpdate) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        update.invokeSuspend(unit);
        return unit;
    }
}
