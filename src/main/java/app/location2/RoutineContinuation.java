/*
 * Continuation for RideScreenState.runSuspended: on resume it keeps the resumed value in result
 * and calls runSuspended again with the view model and itself.
 */
package app.location2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RoutineContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RideScreenState viewModel;

    public RoutineContinuation(RideScreenState rideScreenState, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = rideScreenState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Flag the continuation as resumed and re-enter the suspending function.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Whatever runSuspended returns, including a suspension marker, goes straight back to the
        // resumer.
        return RideScreenState.runSuspended(this.viewModel, this);
    }
}
