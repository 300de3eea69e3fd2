package camera2.control;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.camera.CameraController;

import app.config.OptionsBuilder;

import java.util.concurrent.Executor;

/**
 * completer holds at most one waiting caller. pendingUpdate marks options not yet pushed to the
 * camera.
 */
public final class CameraControlState {

    public final CameraController camera;

    public final Executor executor;
    public CallbackToFutureAdapter.Completer completer = null;
    public OptionsBuilder pendingOptions = new OptionsBuilder();
    public boolean active = false;
    public boolean pendingUpdate = false;
    public final Object lock = new Object();

    public CameraControlState(CameraController camera, Executor executor) {
        this.camera = camera;
        this.executor = executor;
    }
}
