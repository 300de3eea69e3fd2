/*
 * Holds the resume value and a state label for a suspending SuspendRunner call, and on resume
 * passes itself back to SuspendRunner.run together with the runner it was created for.
 */
package continuation2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WrappedContinuation extends ContinuationImpl {
    public SuspendRunner currentRunner;
    public Object result;
    public int label;
    public final SuspendRunner runner;

    public WrappedContinuation(SuspendRunner runner, ContinuationImpl completion) {
        super(completion);
        this.runner = runner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the high bit marks this continuation as being resumed
        label |= 0x80000000;
        return SuspendRunner.run(runner, null, null, this);
    }
}
