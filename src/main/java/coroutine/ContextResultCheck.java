/*
 * Continuation built with an explicit CoroutineContext. On resume it passes the incoming value
 * through ResultUtils.checkResult and then returns that same value unchanged.
 */
package coroutine;

import app.core.ResultUtils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ContextResultCheck extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.checkResult(obj);
        return obj;
    }

    public ContextResultCheck(Continuation completion, CoroutineContext coroutineContext) {
        super(completion, coroutineContext);
    }
}
