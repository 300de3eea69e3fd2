/*
 * Shared state for Camera2 capture-request options. It holds the completer of the latest options
 * request, whether the control is active, and whether options changed while it was inactive.
 * CaptureOptionsUpdate and CameraControlUpdateTask read and write these fields.
 */
package camera2.control;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;

import androidx.camera.camera2.impl.Camera2ImplConfig;

import java.util.concurrent.Executor;

public final class CameraControlState {

    public final Camera2CameraControlImpl camera;

    public final Executor executor;
    public CallbackToFutureAdapter.Completer completer = null;
    public Camera2ImplConfig.Builder pendingOptions = new Camera2ImplConfig.Builder();
    public boolean active = false;
    /**
     * Set by every options update and cleared once the options are submitted while active.
     */
    public boolean pendingUpdate = false;
    public final Object lock = new Object();

    public CameraControlState(Camera2CameraControlImpl camera, Executor executor) {
        this.camera = camera;
        this.executor = executor;
    }
}
