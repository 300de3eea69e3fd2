/*
 * CameraX capture callback that writes the captured frame as a JPEG to file and reports its
 * canonical path through onSaved. A failure while saving or inside onSaved, or a capture error,
 * sets loading to false and passes the exception to onError.
 */
package app.routes;

import androidx.compose.runtime.MutableState;

import app.core.ImageSaver;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class ImageSaveCallback extends ImageCapture.OnImageCapturedCallback {
    public final File file;
    public final boolean correctOrientation;
    public final Function1 onSaved;
    public final Function1 onError;
    public final MutableState loading;

    public ImageSaveCallback(File file, boolean correctOrientation, Function1 onSaved, Function1 onError, MutableState loading) {
        this.file = file;
        this.correctOrientation = correctOrientation;
        this.onSaved = onSaved;
        this.onError = onError;
        this.loading = loading;
    }

    @Override
    public final void onCaptureSuccess(ImageProxy image) {
        File file = this.file;
        try {
            // correctOrientation goes straight to saveJpeg. TakePictureAction sets it to the
            // negation of its own mirror flag.
            ImageSaver.saveJpeg(image, file.getCanonicalPath(), this.correctOrientation);
            this.onSaved.invoke(file.getCanonicalPath());
        } catch (Exception e) {
            this.loading.setValue(Boolean.FALSE);
            this.onError.invoke(e);
        }
        // The frame is closed after both the success and the caught-failure paths, which returns
        // its buffer to CameraX.
        image.close();
    }

    @Override
    public final void onError(ImageCaptureException exception) {
        this.loading.setValue(Boolean.FALSE);
        this.onError.invoke(exception);
    }
}
