/*
 * Restart lambda that redraws CameraComposables.renderPhotoPreview with the BoxScope and sixteen
 * other values captured at construction, plus the Composer from the call. changedFlags is the
 * first mask with 1 ORed in before updateChangedFlags, and a literal 0 fills the second mask.
 */
package app.routes;

import app.core.CameraComposables;

import kotlin.Unit;

import androidx.compose.foundation.layout.BoxScope;

import java.io.File;

public final class SignupImageContent implements kotlin.jvm.functions.Function2 {
    public final File file;
    public final String label;
    public final int maxWidth;
    public final int maxHeight;
    public final boolean compress;
    public final boolean keepAspect;
    public final kotlin.jvm.functions.Function0 onCancel;
    public final kotlin.jvm.functions.Function0 onSuccess;
    public final boolean showPreview;
    public final String title;
    public final BoxScope state;
    public final String retakeText;
    public final kotlin.jvm.functions.Function0 onRetake;
    public final kotlin.jvm.functions.Function0 onDone;
    public final kotlin.jvm.functions.Function0 onNext;
    public final boolean showHint;
    public final boolean allowSkip;
    public final int changedFlags;

    /**
     * The constructor's parameter order (state first, then file, the two sizes, keepAspect before
     * compress) differs from the field order and the render call. Callers must follow this order.
     */
    public SignupImageContent(BoxScope state, File file, int maxWidth, int maxHeight, boolean keepAspect, boolean compress, String label, kotlin.jvm.functions.Function0 onSuccess, boolean showPreview, String title, String retakeText, kotlin.jvm.functions.Function0 onRetake, kotlin.jvm.functions.Function0 onDone, kotlin.jvm.functions.Function0 onNext, kotlin.jvm.functions.Function0 onCancel, boolean showHint, boolean allowSkip, int changedFlags) {
        this.state = state;
        this.file = file;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.keepAspect = keepAspect;
        this.compress = compress;
        this.label = label;
        this.onSuccess = onSuccess;
        this.showPreview = showPreview;
        this.title = title;
        this.retakeText = retakeText;
        this.onRetake = onRetake;
        this.onDone = onDone;
        this.onNext = onNext;
        this.onCancel = onCancel;
        this.showHint = showHint;
        this.allowSkip = allowSkip;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Example: changedFlags 6 gives 7 before updateChangedFlags.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        boolean showHint = this.showHint;
        boolean allowSkip = this.allowSkip;
        // The call uses only the stored values, so every redraw shows what was captured at
        // construction.
        CameraComposables.renderPhotoPreview(this.state, this.file, this.maxWidth, this.maxHeight, this.keepAspect, this.compress, this.label, this.onSuccess, this.showPreview, this.title, this.retakeText, this.onRetake, this.onDone, this.onNext, this.onCancel, showHint, allowSkip, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
