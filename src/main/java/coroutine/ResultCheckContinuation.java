/*
 * Continuation that takes its context from its completion. On resume it runs the value through
 * ResultUtils.checkResult and then returns the value unchanged.
 */
package coroutine;

import app.core.ResultUtils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ResultCheckContinuation extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.checkResult(obj);
        return obj;
    }

    public ResultCheckContinuation(Continuation completion) {
        super(completion);
    }
}
