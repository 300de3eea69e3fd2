/*
 * Coroutine body that reports the captured float value to onValueChange as an Integer; the
 * coroutine scope argument is ignored and nothing suspends.
 */
package app.booking.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class SetSliderValueLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onValueChange;
    public final float value;

    public SetSliderValueLambda(Function1 onValueChange, float value, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.onValueChange = onValueChange;
        this.value = value;
    }

    @Override // coroutine.impl.ArityLambda
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        // The copy keeps the same callback and value, so every run reports the value this object
        // was built with.
        return new SetSliderValueLambda(this.onValueChange, this.value, continuation);
    }

    @Override // lambdas.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((SetSliderValueLambda) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutine.impl.ArityLambda
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The int cast drops the fraction toward zero: 3.7 gives 3, -1.5 gives -1, and NaN gives
        // 0.
        this.onValueChange.invoke(new Integer((int) this.value));
        return Unit.INSTANCE;
    }
}
