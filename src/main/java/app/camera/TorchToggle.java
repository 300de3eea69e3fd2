/*
 * DisposableEffect body that turns the torch of the currently bound camera on or off as torchOn
 * says. It returns a TorchResult whose disposal does nothing.
 */
package app.camera;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import kotlin.jvm.functions.Function1;

public final class TorchToggle implements Function1 {
    public final androidx.compose.runtime.MutableState cameraRef;
    public final boolean torchOn;

    public TorchToggle(androidx.compose.runtime.MutableState cameraRef, boolean torchOn) {
        this.cameraRef = cameraRef;
        this.torchOn = torchOn;
    }

    @Override
    public final Object invoke(Object scopeValue) {
        androidx.compose.runtime.DisposableEffectScope scope = (androidx.compose.runtime.DisposableEffectScope)scopeValue;
        Camera camera = (Camera)this.cameraRef.getValue();
        // Before a camera is stored in the ref this does nothing, so a request made that early is
        // not applied later by this call.
        if(camera != null) {
            CameraControl cameraControl = camera.getCameraControl();
            if(cameraControl != null) {
                cameraControl.enableTorch(this.torchOn);
            }
        }
        return new TorchResult();
    }
}
