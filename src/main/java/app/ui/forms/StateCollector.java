/*
 * A suspending lambda that reads the current value of a MutableState and hands it to a callback,
 * then returns Unit. invoke builds a fresh copy with the same state and callback through create
 * and runs the body at once, so each call reads the value current at that moment. The first
 * argument of invoke is ignored.
 */
package app.ui.forms;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function1 callback;
    public final MutableState stateFlow;

    public StateCollector(MutableState stateFlow, Continuation completion, Function1 function1) {
        super(2, completion);
        this.callback = function1;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Continuation create(Object p1, Continuation create) {
        return new StateCollector(stateFlow, create, callback);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StateCollector) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // invoke passes Unit, which carries no failure, so this throws only when resumed with a
        // failed result.
        ResultKt.throwOnFailure(result);
        // The value is read at call time, not stored, so later changes to the state show up on the
        // next invoke.
        callback.invoke(stateFlow.getValue());
        return Unit.INSTANCE;
    }
}
