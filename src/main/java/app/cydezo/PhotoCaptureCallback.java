/*
 * Receives the outcome of one CameraX image capture. Both failure routes, an exception while
 * saving or in the success callback and a capture error, do the same four things. They clear
 * busyState, touch the Timber forest, record the error through CrashReportingInit and Crashlytics,
 * and dispatch the same general error toast. On success busyState is left unchanged here.
 */
package app.cydezo;

import app.core.ImageSaver;
import app.navigation.NavigationDispatcher;
import app.navigation.ToastData;
import androidx.compose.runtime.MutableState;
import crash.CrashReportingInit;
import timber.log.Timber;
import app.ui.StringResolver;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Saves the captured image into the photo file and hands its path on; on failure clears the busy state and shows an error toast.
public final class PhotoCaptureCallback extends ImageCapture.OnImageCapturedCallback
{
    public final File photoFile;
    public final boolean mirrored;
    public final Function1<String, Unit> onSuccess;
    public final NavigationDispatcher navigator;
    public final StringResolver strings;
    /**
     * Set to false only on failure; this callback never clears it after a successful save.
     */
    public final MutableState busyState;

    public PhotoCaptureCallback(
        File photoFile,
        boolean isMirrored,
        Function1<String, Unit> onPhotoTaken,
        NavigationDispatcher navigator,
        StringResolver strings,
        MutableState isBusy
    )
    {
        this.photoFile = photoFile;
        this.mirrored = isMirrored;
        this.onSuccess = onPhotoTaken;
        this.navigator = navigator;
        this.strings = strings;
        this.busyState = isBusy;
    }

    @Override
    public final void onCaptureSuccess(ImageProxy image) {
        try
        {
            // getCanonicalPath can throw IOException, which the catch below handles like a failed
            // save.
            ImageSaver.saveJpeg(image, photoFile.getCanonicalPath(), mirrored);
            // Runs only after the JPEG is written. An exception thrown by the callback also lands
            // in the catch and shows the error toast.
            onSuccess.invoke(photoFile.getCanonicalPath());

        } catch (Exception e) {
            busyState.setValue(false);
            Timber.Forest.getClass();
            CrashReportingInit.recordError();
            FirebaseCrashlytics.getInstance().recordException(e);
            navigator.dispatch(new ToastData(strings.resolve("general.error.message"), 0));
        }

        // Runs after both the success path and the caught failure, so the frame is released either
        // way.
        image.close();
    }

    @Override
    public final void onError(ImageCaptureException exception) {
        // No ImageProxy is delivered on this path, so there is nothing to close.
        busyState.setValue(false);
        Timber.Forest.getClass();
        CrashReportingInit.recordError();
        FirebaseCrashlytics.getInstance().recordException(exception);
        navigator.dispatch(new ToastData(strings.resolve("general.error.message"), 0));
    }
}
