package app.camera;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The restart of CameraScreenKt.CameraPreview (kind 0 of the merged CameraActionCallback): the
 * preview is drawn again with the values it was given.
 */
public final class CameraPreviewRestart implements Function2 {
    public final Context context;
    public final ListenableFuture cameraProvider;
    public final boolean frontCamera;
    public final Function1 onImageCaptured;
    public final Function0 onCapture;
    public final Function1 onCameraReady;
    public final Function1 onError;
    public final boolean flashEnabled;

    public CameraPreviewRestart(Context context, ListenableFuture cameraProvider, boolean frontCamera, Function1 onImageCaptured, Function0 onCapture, Function1 onCameraReady, Function1 onError, boolean flashEnabled, int changed) {
        this.context = context;
        this.cameraProvider = cameraProvider;
        this.frontCamera = frontCamera;
        this.onImageCaptured = onImageCaptured;
        this.onCapture = onCapture;
        this.onCameraReady = onCameraReady;
        this.onError = onError;
        this.flashEnabled = flashEnabled;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        Composer composer = (Composer) composerValue;
        ((Integer) changed).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(0x30C01);
        CameraScreenKt.CameraPreview(this.context, this.cameraProvider, this.frontCamera, this.onImageCaptured, this.onCapture, this.onCameraReady, this.onError, this.flashEnabled, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
