/*
 * Receives one CameraX in-memory capture. On success the frame is saved as a JPEG at file,
 * mirrored when mirror is set, and the file's canonical path goes to onSuccess. On failure
 * loadingState is set to false and the exception goes to onFailure. loadingState is left untouched
 * on success.
 */
package app.quadedor;

import androidx.compose.runtime.MutableState;

import app.core.ImageSaver;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class PhotoCaptureCallback extends ImageCapture.OnImageCapturedCallback {
    public final File file;
    public final Function1 onFailure;
    public final Function1 onSuccess;
    public final MutableState loadingState;
    public final boolean mirror;

    public PhotoCaptureCallback(File file, boolean mirror, Function1 onSuccess, Function1 onFailure, MutableState loadingState) {
        this.file = file;
        this.mirror = mirror;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.loadingState = loadingState;
    }

    @Override // androidx.camera.core.ImageCapture.OnImageCapturedCallback
    public final void onCaptureSuccess(ImageProxy image) {
        File file = this.file;
        try {
            ImageSaver.saveJpeg(image, file.getCanonicalPath(), this.mirror);
            // An exception thrown by onSuccess itself is also caught, so onFailure can run after
            // onSuccess for the same capture.
            this.onSuccess.invoke(file.getCanonicalPath());
        } catch (Exception e) {
            this.loadingState.setValue(Boolean.FALSE);
            this.onFailure.invoke(e);
        }
        // Closing the ImageProxy after both branches releases its buffer; CameraX limits how many
        // images can be open at once.
        image.close();
    }

    @Override // androidx.camera.core.ImageCapture.OnImageCapturedCallback
    public final void onError(ImageCaptureException exception) {
        this.loadingState.setValue(Boolean.FALSE);
        this.onFailure.invoke(exception);
    }
}
