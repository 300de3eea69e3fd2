package coroutine;

import app.core.ResultUtils;

import coroutineimpl.Continuation;

import coroutines.Completion;
import coroutines.CoroutineContext;

/**
 * Same result check as ResultCheckContinuation, but bound to an explicit coroutine context.
 */
public final class ContextResultCheck extends Continuation {
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.checkResult(obj);
        return obj;
    }

    public ContextResultCheck(Completion completion, CoroutineContext coroutineContext) {
        super(completion, coroutineContext);
    }
}
