/*
 * A job that stays active for its whole life and cannot be cancelled, shared through one instance
 * keyed by NonCancellableKey. Cancellation requests are ignored, and completion callbacks and
 * child attachments get the no-op handle, so they are never run. The methods that would wait for
 * completion or describe it throw instead, because this job never completes.
 */
package app.functions;

import app.checkout.PaymentActionAdapter;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

public final class NonCancellableJob extends eh.a_2 implements Job {
    public static final NonCancellableJob instance = new NonCancellableJob(NonCancellableKey.instance);

    /**
     * The child is not recorded, so cancelling this job never reaches it.
     */
    @Override
    public final ChildHandle attachChild(LiveDataState livedata_state) {
        return NoOpHandle.instance;
    }

    /**
     * Because cancellation is ignored, isActive stays true and isCancelling stays false.
     */
    @Override
    public final void cancelInternal(CancellationException cancellationException) {
    }

    @Override
    public final boolean isCancelling() {
        return false;
    }

    @Override
    public final boolean isCompletedExceptionally() {
        return false;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final DisposableHandle invokeOnCompletion(Function1 callback) {
        return NoOpHandle.instance;
    }

    /**
     * Returns false because the job is already active and there is nothing left to start.
     */
    @Override
    public final boolean start() {
        return false;
    }

    @Override
    public final xh.i_2 getChildren() {
        return xh.d_2.a;
    }

    /**
     * Joining would suspend forever, so this fails at once.
     */
    @Override
    public final Object join(gh.c_2 continuation) {
        throw new UnsupportedOperationException("This job is always active");
    }

    /**
     * There is no cancellation cause to report, since the job never leaves the active state.
     */
    @Override
    public final CancellationException getCancellationException() {
        throw new IllegalStateException("This job is always active");
    }

    /**
     * This overload also returns the no-op handle, so the adapter is never invoked.
     */
    @Override
    public final DisposableHandle invokeOnCompletion(boolean z, boolean z2, PaymentActionAdapter paymentactionadapter) {
        return NoOpHandle.instance;
    }

    public NonCancellableJob(eh.i_2 nonCancellableKey) {
        super(nonCancellableKey);
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }
}
