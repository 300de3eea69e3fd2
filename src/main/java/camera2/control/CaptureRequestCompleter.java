/*
 * Resolver that hands the completer attached by CallbackToFutureAdapter to a CaptureOptionsUpdate
 * on the state's executor, where the future is later completed or failed. The returned string
 * serves as the future's debug tag.
 */
package camera2.control;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureRequestCompleter implements CallbackToFutureAdapter.Resolver {

    public final int variant;

    public final CameraControlState state;

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Variant 0 tags the future addCaptureRequestOptions and any other variant tags it
        // clearCaptureRequestOptions. Both paths only queue work and return at once.
        switch (this.variant) {
            case 0:
                CameraControlState controlState = this.state;
                controlState.executor.execute(new CaptureOptionsUpdate(controlState, completer, 1));
                return "addCaptureRequestOptions";
            default:
                CameraControlState controlState2 = this.state;
                controlState2.executor.execute(new CaptureOptionsUpdate(controlState2, completer, 0));
                return "clearCaptureRequestOptions";
        }
    }

    public CaptureRequestCompleter(CameraControlState state, int variant) {
        this.variant = variant;
        this.state = state;
    }
}
