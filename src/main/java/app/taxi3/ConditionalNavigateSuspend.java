/*
 * Coroutine body that moves focus to the drop-off field only when two captured ints match.
 * requestFocus runs when queryLength equals idx, as with 2 and 2; with 1 and 2 nothing happens.
 */
package app.taxi3;

import kotlin.ResultKt;

import androidx.compose.ui.focus.FocusRequester;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ConditionalNavigateSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $queryLength;
    public final int $idx;
    public final FocusRequester $dropOffFocusRequester;

    public ConditionalNavigateSuspend(int i, int i2, FocusRequester focusRequester, Continuation continuation) {
        super(2, continuation);
        this.$queryLength = i;
        this.$idx = i2;
        this.$dropOffFocusRequester = focusRequester;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured values into a fresh instance bound to the new continuation; the
        // scope argument is not kept.
        return new ConditionalNavigateSuspend(this.$queryLength, this.$idx, this.$dropOffFocusRequester, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs the body straight through on the new instance and returns Unit, since the
        // body has no suspension point.
        ConditionalNavigateSuspend conditionalNavigateSuspend = (ConditionalNavigateSuspend) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        conditionalNavigateSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure.
        ResultKt.throwOnFailure(obj);
        if (this.$queryLength == this.$idx) {
            this.$dropOffFocusRequester.requestFocus();
        }
        return Unit.INSTANCE;
    }
}
