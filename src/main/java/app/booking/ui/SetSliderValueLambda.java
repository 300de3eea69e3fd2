package app.booking.ui;

import coroutine.impl.ArityLambda;

import kotlin.jvm.functions.Function1;

import lambdas.Function2;

import app.core.ResultUtils;

import app.functions.CoroutineScope;

import basics.Unit;

/**
 * Reports a slider value to onValueChange as an Integer.
 */
public final class SetSliderValueLambda extends ArityLambda implements Function2 {
    public final Function1 onValueChange;
    public final float value;

    public SetSliderValueLambda(Function1 onValueChange, float value, eh.d_2 continuation) {
        super(2, continuation);
        this.onValueChange = onValueChange;
        this.value = value;
    }

    @Override // coroutine.impl.ArityLambda
    public final eh.d_2 create(Object scope, eh.d_2 continuation) {
        return new SetSliderValueLambda(this.onValueChange, this.value, continuation);
    }

    @Override // lambdas.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((SetSliderValueLambda) create((CoroutineScope) scope, (eh.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutine.impl.ArityLambda
    public final Object invokeSuspend(Object result) {
        ResultUtils.checkResult(result);
        // The float is truncated toward zero, so 3.9 becomes 3 and -1.5 becomes -1.
        this.onValueChange.invoke(new Integer((int) this.value));
        return Unit.INSTANCE;
    }
}
