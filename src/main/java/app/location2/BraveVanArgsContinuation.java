/*
 * Continuation frame for a suspending emit on a SwitchContinuation. It holds the outer
 * continuation and, when resumed, stores the delivered value in result, sets the top bit of label,
 * and calls flow.emit again with itself as the continuation.
 */
package app.location2;

import kotlin.coroutines.Continuation;
import app.render.SwitchContinuation;
import tormevan.app.ui.screens.home.taxi.ride.BraveVanArgs;
import suspending.ContinuationFrame;

public final class BraveVanArgsContinuation extends ContinuationFrame {
    public BraveVanArgs args;
    public final SwitchContinuation flow;
    public Object result;
    public SwitchContinuation stateFlow;
    public int label;

    public BraveVanArgsContinuation(SwitchContinuation flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
