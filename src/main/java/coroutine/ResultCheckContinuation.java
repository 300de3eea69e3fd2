package coroutine;

import app.core.ResultUtils;

import coroutine.impl.ContinuationImplBase;

import coroutines.Completion;

/**
 * Final step of a chain: it validates the incoming result, then returns it unchanged.
 */
public final class ResultCheckContinuation extends ContinuationImplBase {
    @Override
    public final Object invokeSuspend(Object obj) {
        // checkResult runs before the value is handed on, so a failed result stops here.
        ResultUtils.checkResult(obj);
        return obj;
    }

    public ResultCheckContinuation(Completion completion) {
        super(completion);
    }
}
