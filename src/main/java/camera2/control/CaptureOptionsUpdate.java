/*
 * Runnable that CaptureRequestCompleter posts to the state's executor to install a new options
 * request. It marks options as pending and fails any earlier request's completer, so only the
 * latest request can finish. It then keeps the new completer in the shared state and submits to
 * the camera at once if the control is active. Otherwise, CameraControlUpdateTask submits later
 * when the control turns active. Variant 0 and every other variant run identical steps.
 */
package camera2.control;

import app.dispatch.SwitchRunnable;

import app.ui.payment.FutureHelper;

import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.utils.futures.Futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;

import app.futures.SwitchResolver;

public final class CaptureOptionsUpdate implements Runnable {

    public final CameraControlState state;

    public final CallbackToFutureAdapter.Completer completer;

    public final int variant;

    public CaptureOptionsUpdate(CameraControlState state, CallbackToFutureAdapter.Completer completer, int variant) {
        this.variant = variant;
        this.state = state;
        this.completer = completer;
    }

    // Cancels the previous completer, stores the new one and pushes the options while the control is active.
    @Override
    public final void run() {
        switch (this.variant) {
            case 0: {
                CallbackToFutureAdapter.Completer newCompleter = this.completer;
                CameraControlState controlState = this.state;
                // Set before the active check, so on an inactive control the flag stays true for
                // the activation path in CameraControlUpdateTask to find.
                controlState.pendingUpdate = true;
                CameraControl.OperationCanceledException operationCanceledException = new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
                CallbackToFutureAdapter.Completer previousCompleter = controlState.completer;
                // A null previous completer, as on the first request, is skipped; otherwise its
                // future fails with the "updated with new options" cancellation.
                if (previousCompleter != null) {
                    previousCompleter.setException(operationCanceledException);
                    controlState.completer = null;
                }
                // Stored even when inactive, so a later deactivation can fail it.
                controlState.completer = newCompleter;
                // Active control: submit now and reset the flag, so an add on an active control
                // reaches the camera immediately; on an inactive control nothing is sent yet.
                if (controlState.active) {
                    Camera2CameraControlImpl camera = controlState.camera;
                    Futures.nonCancellationPropagating(FutureHelper.submit(new SwitchResolver(12, camera))).addListener(new SwitchRunnable(4, controlState), controlState.executor);
                    controlState.pendingUpdate = false;
                }
                return;
            }
            // Same sequence as case 0; CaptureRequestCompleter posts variant 1 for add and 0 for
            // clear.
            default: {
                CallbackToFutureAdapter.Completer newCompleter = this.completer;
                CameraControlState controlState = this.state;
                controlState.pendingUpdate = true;
                CameraControl.OperationCanceledException operationCanceledException = new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
                CallbackToFutureAdapter.Completer previousCompleter = controlState.completer;
                if (previousCompleter != null) {
                    previousCompleter.setException(operationCanceledException);
                    controlState.completer = null;
                }
                controlState.completer = newCompleter;
                if (controlState.active) {
                    Camera2CameraControlImpl camera = controlState.camera;
                    Futures.nonCancellationPropagating(FutureHelper.submit(new SwitchResolver(12, camera))).addListener(new SwitchRunnable(4, controlState), controlState.executor);
                    controlState.pendingUpdate = false;
                }
                return;
            }
        }
    }
}
