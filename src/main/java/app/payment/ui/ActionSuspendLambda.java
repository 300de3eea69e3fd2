/*
 * Runs the Function0 currently held in a Compose State once, as a coroutine body, and completes
 * with Unit. invoke builds a fresh copy bound to the given continuation through create and runs
 * its body at once. The State is read when the body runs, not when the lambda is built, so the
 * action called is the latest one.
 */
package app.payment.ui;

import androidx.compose.runtime.State;

import app.ui.sheet.TransitionSpec;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ActionSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State action;

    public ActionSuspendLambda(State state, Continuation continuation) {
        super(2, continuation);
        this.action = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy shares the same State, so every copy reads whatever action the State holds at
        // run time.
        return new ActionSuspendLambda(this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ActionSuspendLambda lambda = (ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value, so the action never runs after an error.
        ResultKt.throwOnFailure(obj);
        TransitionSpec transition = MandateScreenKt.transition;
        ((Function0) this.action.getValue()).invoke();
        return Unit.INSTANCE;
    }
}
