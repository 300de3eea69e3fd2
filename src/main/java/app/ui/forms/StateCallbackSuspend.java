/*
 * A coroutine body that reads the form state's current value as a PaymentEvent, hands it to
 * onChange and completes with Unit. create rebuilds it with the same state and callback.
 */
package app.ui.forms;

import app.core.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final public class StateCallbackSuspend extends SuspendLambda implements Function2 {

    public final Function1 onChange;
    public final D0.e0_2 formState;
    /**
     * Unlike the other bodies here, completion comes before the callback, and create keeps that
     * order.
     */
    public StateCallbackSuspend(D0.e0_2 formState, Continuation completion, Function1 onChange) {
        super(2, completion);
        this.onChange = onChange;
        this.formState = formState;
    }

    @Override
    final public Continuation create(Object value, Continuation completion) {
        return new StateCallbackSuspend(this.formState, completion, this.onChange);
    }

    @Override
    final public Object invoke(Object p1, Object p2) {
        return ((StateCallbackSuspend)(this.create((CoroutineScope) p1, (Continuation) p2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    final public Object invokeSuspend(Object p1) {
        ResultUtils.throwOnFailure(p1);
        // Read once per run, so onChange gets the value current when the body executes. The cast
        // fails with ClassCastException if the value is not a PaymentEvent.
        PaymentEvent formState = (PaymentEvent) this.formState.getValue();
        this.onChange.invoke(formState);
        return Unit.INSTANCE;
    }
}
