/*
 * Restart lambda that calls CameraComposables.renderCameraContent again with fifteen values
 * captured at construction, so the camera content is redrawn with the same inputs. Only the
 * Composer comes from the call itself. The fields width and height are not passed as drawing
 * values: they go through updateChangedFlags and become the two trailing mask arguments.
 */
package app.routes;

import app.core.CameraComposables;
import app.camera.CameraScreenConfig;

import kotlin.Unit;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class ImageCaptureContent implements kotlin.jvm.functions.Function2 {
    public final CameraScreenConfig strings;
    public final kotlin.jvm.functions.Function0 label;
    public final int requestCode;
    public final File file;
    public final int maxWidth;
    public final kotlin.jvm.functions.Function0 onCancel;
    public final boolean compress;
    public final kotlin.jvm.functions.Function0 onRetake;
    public final kotlin.jvm.functions.Function0 onDone;
    public final kotlin.jvm.functions.Function0 onNext;
    public final boolean showPreview;
    public final boolean keepAspect;
    public final Function1 onSuccess;
    public final Function1 onError;
    public final kotlin.jvm.functions.Function0 title;
    public final int width;
    public final int height;

    public ImageCaptureContent(CameraScreenConfig strings, kotlin.jvm.functions.Function0 label, int requestCode, File file, int maxWidth, kotlin.jvm.functions.Function0 onCancel, boolean compress, kotlin.jvm.functions.Function0 onRetake, kotlin.jvm.functions.Function0 onDone, kotlin.jvm.functions.Function0 onNext, boolean showPreview, boolean keepAspect, Function1 onSuccess, Function1 onError, kotlin.jvm.functions.Function0 title, int width, int height) {
        this.strings = strings;
        this.label = label;
        this.requestCode = requestCode;
        this.file = file;
        this.maxWidth = maxWidth;
        this.onCancel = onCancel;
        this.compress = compress;
        this.onRetake = onRetake;
        this.onDone = onDone;
        this.onNext = onNext;
        this.showPreview = showPreview;
        this.keepAspect = keepAspect;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.title = title;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // 1 is ORed into the first mask only. For example, width 0 becomes 1 before
        // updateChangedFlags, while height 0 passes as 0.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(width | 1);
        int flags1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(height);
        Function1 onError = this.onError;
        kotlin.jvm.functions.Function0 title = this.title;
        // The argument order differs from the field order. Keep it matched to
        // renderCameraContent's parameter list when either one changes.
        CameraComposables.renderCameraContent(strings, label, requestCode, file, maxWidth, onCancel, compress, onRetake, onDone, onNext, showPreview, keepAspect, onSuccess, onError, title, composer, flags, flags1);
        return Unit.INSTANCE;
    }
}
