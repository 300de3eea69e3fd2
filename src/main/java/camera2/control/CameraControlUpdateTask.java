/*
 * Runnable that applies one boolean to one of five targets, chosen by variant. The targets are a
 * CameraControlState's active flag, a video capture session's audio silencing, an audio stream's
 * silencing, a player core's enabled flag and a camera session's enabled flag. Each case casts
 * target to the type it expects, so a mismatched target throws ClassCastException. Cases 0, 1 and
 * 3 act only when the value actually changes, then pass the change on by submitting options,
 * updating audio or notifying listeners.
 */
package camera2.control;

import app.dispatch.SwitchRunnable;

import app.receivers.ReceiverFlags;

import app.task.AudioSourceHolder;
import app.task.VideoCaptureSession;

import app.core2.CompositionSetup;
import app.core2.ProcessorFactory;

import app.ui.payment.FutureHelper;

import androidx.camera.core.CameraControl;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.utils.futures.Futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.audio.AudioStream;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import app.camera.CameraSession;

import app.futures.SwitchResolver;

import app.media.EnabledChangeEvent;
import app.media.PlayerCore;
import app.media.PlayerHolder;

public final class CameraControlUpdateTask implements Runnable {

    public final Object target;

    public final boolean value;

    public final int variant;

    public CameraControlUpdateTask(boolean value, int variant, Object target) {
        this.variant = variant;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                boolean active = this.value;
                CameraControlState controlState = (CameraControlState) this.target;
                // Repeating the current value does nothing, so pending options are not submitted
                // again and no completer is failed twice.
                if (controlState.active != active) {
                    controlState.active = active;
                    if (active) {
                        // Options set while inactive were only marked pending; becoming active
                        // submits them now and clears the flag so they are sent once.
                        if (controlState.pendingUpdate) {
                            Camera2CameraControlImpl camera = controlState.camera;
                            // The SwitchRunnable listener runs on the state's executor, and
                            // nonCancellationPropagating stops a cancel of the wrapped future from
                            // reaching the submitted one.
                            Futures.nonCancellationPropagating(FutureHelper.submit(new SwitchResolver(12, camera))).addListener(new SwitchRunnable(4, controlState), controlState.executor);
                            controlState.pendingUpdate = false;
                        }
                    } else {
                        // Going inactive fails the waiting options request with
                        // OperationCanceledException and drops its completer; with no completer
                        // waiting, nothing else changes, and pendingUpdate is left as it was.
                        CameraControl.OperationCanceledException operationCanceledException = new CameraControl.OperationCanceledException("The camera control has became inactive.");
                        CallbackToFutureAdapter.Completer pendingCompleter = controlState.completer;
                        if (pendingCompleter != null) {
                            pendingCompleter.setException(operationCanceledException);
                            controlState.completer = null;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ProcessorFactory factory = (ProcessorFactory) this.target;
                VideoCaptureSession captureSession = (VideoCaptureSession) factory.owner;
                boolean currentlySilenced = captureSession.audioSilenced;
                boolean silenced = this.value;
                // Only a real change is stored and applied through updateAudioState; a repeat, for
                // example true when already true, just logs a warning.
                if (currentlySilenced != silenced) {
                    captureSession.audioSilenced = silenced;
                    captureSession.updateAudioState();
                    return;
                }
                Logger.w("Recorder", "Audio source silenced transitions to the same state " + silenced);
                return;
            case 2:
                AudioStream stream = ((AudioSourceHolder) this.target).stream;
                // The silenced flag is always stored, but update runs only while the stream's
                // state equals 2.
                stream.silenced = this.value;
                if (stream.state == 2) {
                    stream.update();
                    return;
                }
                return;
            case 3:
                CompositionSetup setup = (CompositionSetup) this.target;
                int flags = ReceiverFlags.flags;
                PlayerCore core = ((PlayerHolder) setup.holder).core;
                boolean currentlyEnabled = core.enabled;
                boolean enabled = this.value;
                // A change stores the flag and sends event 23 with an EnabledChangeEvent to the
                // core's listeners; an unchanged value sends nothing.
                if (currentlyEnabled != enabled) {
                    core.enabled = enabled;
                    core.listeners.sendEvent(23, new EnabledChangeEvent(enabled, 1));
                    return;
                }
                return;
            default:
                CameraSession cameraSession = (CameraSession) this.target;
                boolean sessionEnabled = this.value;
                cameraSession.enabled = sessionEnabled;
                // The flag is always written; refresh(false) runs only when enabling while the
                // session state is 4, so disabling never triggers a refresh.
                if (sessionEnabled && cameraSession.state == 4) {
                    cameraSession.refresh(false);
                    return;
                }
                return;
        }
    }
}
