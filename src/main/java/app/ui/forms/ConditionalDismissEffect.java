/*
 * Wraps a one-shot focus request as a coroutine body. create and invoke build a fresh instance
 * from the captured flag and requester, then run its invokeSuspend straight away.
 */
package app.ui.forms;

import androidx.compose.ui.focus.FocusRequester;
import app.core.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that requests focus from focusRequester once if dismiss was true when it was built,
 * and otherwise completes doing nothing.
 */
final public class ConditionalDismissEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * A primitive copied at construction, so each instance keeps the value that held when it was
     * built.
     */
    public final boolean dismiss;
    public final FocusRequester focusRequester;


    public ConditionalDismissEffect(boolean dismiss, FocusRequester focusRequester, Continuation completion) {
        super(2, completion);
        this.dismiss = dismiss;
        this.focusRequester = focusRequester;
    }

    @Override
    final public Continuation create(Object value, Continuation completion) {
        // Carries the same flag and requester into the new instance; the scope passed as value is
        // dropped.
        return new ConditionalDismissEffect(this.dismiss, this.focusRequester, completion);
    }

    @Override
    final public Object invoke(Object p1, Object p2) {
        // The casts throw ClassCastException unless p1 is a CoroutineScope and p2 a Continuation.
        return ((ConditionalDismissEffect)(this.create((CoroutineScope)p1, (Continuation)p2))).invokeSuspend( Unit.INSTANCE);
    }

    @Override
    final public Object invokeSuspend(Object p1) {
        // Checked before the flag is tested, so a failed resume value is handled ahead of any
        // focus request.
        ResultUtils.throwOnFailure(p1);
        if(this.dismiss){
            this.focusRequester.requestFocus();
        }
        return Unit.INSTANCE;
    }
}
