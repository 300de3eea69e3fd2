/*
 * Runs when the camera-provider future completes and binds a preview plus one more use case to a
 * lifecycle owner. It resolves the provider, showing a toast and logging on failure, then unbinds
 * everything, reports whether both default cameras exist, picks a lens, attaches the preview to
 * the view's surface and binds. On success it publishes flash availability, the bound camera and
 * the requested flag. PreviewViewBinder compares that flag with its own to decide whether to bind
 * again.
 */
package app.camera;

import app.ui.StringResolver;
import app.navigation.NavigationDispatcher;
import app.navigation.ToastData;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;
import java.util.concurrent.Executor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CameraBindTask implements Runnable {
    public final com.google.common.util.concurrent.ListenableFuture cameraProvider;
    public final NavigationDispatcher errorCallback;
    public final StringResolver config;
    public final Function1 onSelector;
    /**
     * True requests the back lens (lens facing 1) and false the front lens, with the fallback
     * handled in the lens choice below.
     */
    public final boolean preferFront;
    public final Function0 onNoCamera;
    public final LifecycleOwner lifecycleOwner;
    public final Function1 useCaseFactory;
    public final Executor executor;
    public final Function1 onFlashAvailable;
    public final androidx.compose.runtime.MutableState cameraRef;
    public final androidx.compose.runtime.MutableState cameraInfoRef;
    public final PreviewView previewView;

    public CameraBindTask(com.google.common.util.concurrent.ListenableFuture cameraProvider, NavigationDispatcher errorCallback, StringResolver config, Function1 onSelector, boolean preferFront, Function0 onNoCamera, LifecycleOwner lifecycleOwner, Function1 useCaseFactory, Executor executor, Function1 onFlashAvailable, androidx.compose.runtime.MutableState cameraRef, androidx.compose.runtime.MutableState cameraInfoRef, PreviewView previewView) {
        this.cameraProvider = cameraProvider;
        this.errorCallback = errorCallback;
        this.config = config;
        this.onSelector = onSelector;
        this.preferFront = preferFront;
        this.onNoCamera = onNoCamera;
        this.lifecycleOwner = lifecycleOwner;
        this.useCaseFactory = useCaseFactory;
        this.executor = executor;
        this.onFlashAvailable = onFlashAvailable;
        this.cameraRef = cameraRef;
        this.cameraInfoRef = cameraInfoRef;
        this.previewView = previewView;
    }

    @Override
    public final void run() {
        androidx.camera.lifecycle.ProcessCameraProvider provider;
        try {
            // The listener runs after the future has completed, so get returns at once. A failed
            // future throws here, with the real error as its cause.
            provider = (androidx.camera.lifecycle.ProcessCameraProvider)this.cameraProvider.get();
        }
        catch(Exception exception) {
            Throwable cause = exception.getCause();
            if(cause instanceof InitializationException) {
                Throwable innerCause = ((InitializationException)cause).getCause();
                // Reason code 6 inside an InitializationException gets its own explanatory toast.
                // That path skips the generic message, the logging and the crash recording below.
                if(innerCause instanceof CameraUnavailableException && ((CameraUnavailableException)innerCause).getReason() == 6) {
                    this.errorCallback.dispatch(new ToastData("Some API 28 devices cannot access the camera when the device is in \"Do Not Disturb\" mode. The camera will not be accessible until \"Do Not Disturb\" mode is disabled.", 1));
                    return;
                }
            }
            this.errorCallback.dispatch(new ToastData(this.config.resolve("general.error.message"), 0));
            timber.log.Timber.Forest.getClass();
            timber.log.Timber.Forest.e(exception);
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(exception);
            return;
        }
        // Clears earlier bindings, so a rebind with another lens does not leave the previous
        // preview and use case attached.
        provider.unbindAll();
        CameraSelector backSelector = CameraSelector.DEFAULT_BACK_CAMERA;
        // True only when both the default back and the default front camera are present, whichever
        // lens is chosen next.
        Boolean hasBothCameras = app.compat.calls.ProcessCameraProvider.hasCamera(provider, backSelector) && app.compat.calls.ProcessCameraProvider.hasCamera(provider, CameraSelector.DEFAULT_FRONT_CAMERA);
        this.onSelector.invoke(hasBothCameras);
        boolean preferFront = this.preferFront;
        boolean backLens = preferFront;
        Function0 onNoCamera = this.onNoCamera;
        // Only the back-lens request is checked. With no back camera it switches to the front one,
        // and with neither it calls onNoCamera and binds nothing. A front-lens request goes
        // straight to binding, where a missing camera ends in the catch below.
        if(preferFront && !app.compat.calls.ProcessCameraProvider.hasCamera(provider, backSelector)) {
            if(app.compat.calls.ProcessCameraProvider.hasCamera(provider, CameraSelector.DEFAULT_FRONT_CAMERA)) {
                backLens = false;
            }
            else {
                onNoCamera.invoke();
                return;
            }
        }
        Preview preview = new Preview.Builder().build();
        try {
            preview.setSurfaceProvider(this.previewView.getSurfaceProvider());
        }
        catch(IllegalStateException illegalStateException) {
            timber.log.Timber.Forest.getClass();
            timber.log.Timber.Forest.e(illegalStateException);
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(illegalStateException);
            return;
        }
        try {
            // Lens facing 1 is the back lens, 0 the front lens.
            androidx.camera.core.Camera camera = provider.bindToLifecycle(this.lifecycleOwner, new CameraSelector.Builder().requireLensFacing(backLens ? 1 : 0).build(), preview, ((UseCase)this.useCaseFactory.invoke(this.executor)));
            this.onFlashAvailable.invoke(camera.getCameraInfo().hasFlashUnit());
            this.cameraRef.setValue(camera);
            // Stores the requested flag, not backLens. After a front fallback this still records
            // true, so PreviewViewBinder treats the request as met.
            this.cameraInfoRef.setValue(preferFront);
        }
        catch(Exception exception) {
            timber.log.Timber.Forest.getClass();
            timber.log.Timber.Forest.e(exception);
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(exception);
            onNoCamera.invoke();
        }
    }
}
