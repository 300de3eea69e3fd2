/*
 * A coroutine body that, when started, calls the stored Function0 once and completes with Unit.
 * create copies the action into a new instance tied to the given completion. invoke runs that new
 * instance's invokeSuspend at once.
 */
package app.ui.forms;

import app.core.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final public class ActionSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object>{

    public final Function0 action;

    public ActionSuspendLambda(Function0 function0, Continuation completion) {
        super(2,completion);
        this.action = function0;
    }

    @Override
    final public Continuation create(Object value, Continuation completion) {
        // The value argument is not kept; only the action and the new completion go into the new
        // instance.
        return new ActionSuspendLambda(this.action, completion);
    }

    @Override
    final public Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope and p2 a Continuation, or the casts throw
        // ClassCastException.
        return ((ActionSuspendLambda)(this.create((CoroutineScope) p1, (Continuation) p2))).invokeSuspend( Unit.INSTANCE);
    }

    @Override
    final public Object invokeSuspend(Object value) {
        ResultUtils.throwOnFailure(value);
        // There is no suspension point, so the action runs to its end within this single
        // invokeSuspend call.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
