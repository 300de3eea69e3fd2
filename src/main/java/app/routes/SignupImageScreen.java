/*
 * Six-argument Compose content lambda for the signup photo step. It receives a w_2 state, two
 * booleans for the retake and done buttons, a K1.e_2 whose float a is read, the Composer and a
 * changed mask. It fills any unset mask slots and may skip drawing. Otherwise it resolves three
 * localized labels, remembers a TakePictureAction built from the capture inputs, and passes
 * everything to CameraScreens.renderPhotoPreview. The loading state is shared with that action,
 * which sets it to true when a shot starts, and its current value becomes the preview's loading
 * flag.
 */
package app.routes;

import D0.e0_2;

import core.CameraScreens;
import localization.StringResources;
import app.ui.util.SystemBarsKt;

import kotlin.Unit;

import android.content.Context;

import androidx.camera.core.ImageCapture;

import h0.w_2;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class SignupImageScreen implements kotlin.jvm.functions.Function6 {
    public final Context context;
    public final ImageCapture imageCapture;
    public final Function1 onError;
    public final Function1 onCapture;
    public final File outputFile;
    public final StringResources strings;
    public final kotlin.jvm.functions.Function0 onRetake;
    public final kotlin.jvm.functions.Function0 onDone;
    public final kotlin.jvm.functions.Function0 onNext;
    public final kotlin.jvm.functions.Function0 onCancel;
    public final int maxWidth;
    public final int maxHeight;
    public final boolean compress;
    public final boolean keepAspect;
    public final e0_2 loading;
    public final boolean showPreview;

    public SignupImageScreen(StringResources strings, File outputFile, int maxWidth, int maxHeight, kotlin.jvm.functions.Function0 onRetake, boolean compress, kotlin.jvm.functions.Function0 onDone, kotlin.jvm.functions.Function0 onNext, Context context, boolean keepAspect, ImageCapture imageCapture, Function1 onCapture, Function1 onError, kotlin.jvm.functions.Function0 onCancel, boolean showPreview, e0_2 loading) {
        this.strings = strings;
        this.outputFile = outputFile;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.onRetake = onRetake;
        this.compress = compress;
        this.onDone = onDone;
        this.onNext = onNext;
        this.context = context;
        this.keepAspect = keepAspect;
        this.imageCapture = imageCapture;
        this.onCapture = onCapture;
        this.onError = onError;
        this.onCancel = onCancel;
        this.showPreview = showPreview;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        w_2 state = (w_2) obj;
        boolean showRetake = (Boolean) obj2;
        boolean showDone = (Boolean) obj3;
        float spacing = ((K1.e_2) obj4).a;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj5;
        int changed = ((Number) obj6).intValue();
        int flags = changed;
        // Each argument owns a 3-bit slot in the mask. When the caller left slot 0 at 0, it
        // becomes 4 if f(state) is true and 2 otherwise. For example, changed 0 with f true gives
        // 4.
        if ((changed & 6) == 0) {
            flags = changed | (((androidx.compose.runtime.ComposerImpl) composer).f(state) ? 4 : 2);
        }
        // Slot 1 (the 48 bits) becomes 32 or 16 from g(showRetake). Slot 2 (the 384 bits) below
        // becomes 256 or 128 from g(showDone).
        if ((changed & 48) == 0) {
            flags |= ((androidx.compose.runtime.ComposerImpl) composer).g(showRetake) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            flags |= ((androidx.compose.runtime.ComposerImpl) composer).g(showDone) ? 256 : 128;
        }

        // 0x2093 is 8339. The skip path needs the masked bits to equal exactly 8338 and C() to
        // return true. For example, flags 8338 qualifies, while 8339 (low bit set) and 8340
        // (masked to 8336) do not.
        if ((flags & 0x2093) == 8338 && ((androidx.compose.runtime.ComposerImpl) composer).C()) {
            ((androidx.compose.runtime.ComposerImpl) composer).P();
        } else {
            // The labels are resolved on every recomposition and are not keys of the remembered
            // action.
            String retakeText = SystemBarsKt.resolveString(strings, "signup.image.retake", composer);
            String doneText = SystemBarsKt.resolveString(strings, "signup.image.done", composer);
            String nextText = SystemBarsKt.resolveString(strings, "signup.image.next", composer);
            androidx.compose.runtime.ComposerImpl composer2 = (androidx.compose.runtime.ComposerImpl) composer;
            composer2.V(1844962647);
            Context context = this.context;
            // The action is rebuilt when context, maxWidth, keepAspect, imageCapture, onCapture or
            // onError reports a change. loading is not among these keys.
            boolean changedOrNew = composer2.h(context) | composer2.d(this.maxWidth) | composer2.g(this.keepAspect) | composer2.h(this.imageCapture) | composer2.f(this.onCapture) | composer2.f(this.onError);
            Object rememberedValue = composer2.L();
            if (changedOrNew || rememberedValue == D0.l_2.a) {
                ImageCapture capture = this.imageCapture;
                e0_2 loadingState = this.loading;
                Context ctx = this.context;
                int width = this.maxWidth;
                boolean keep = this.keepAspect;
                Function1 capturedOnCapture = this.onCapture;
                Function1 onErrorFn = this.onError;
                // maxWidth and keepAspect land in TakePictureAction's mode and mirror parameters.
                // Mode 1 empties images_tmp before each shot, and keepAspect false makes
                // ImageSaveCallback correct orientation.
                TakePictureAction action = new TakePictureAction(ctx, width, keep, capture, loadingState, capturedOnCapture, onErrorFn);
                composer2.f0(action);
                rememberedValue = action;
            }
            kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) rememberedValue;
            composer2.p(false);
            // Reading loading during composition lets the preview follow the value that
            // TakePictureAction sets.
            boolean isLoading = (Boolean) this.loading.getValue();
            // Shifts slots up nine bits for the callee. The state slot keeps its place through
            // flags & 14, and the retake and done slots move into 0xE000 and 0x70000. For example,
            // 16 << 9 = 8192 and 128 << 9 = 65536.
            int shifted = flags << 9;
            kotlin.jvm.functions.Function0 onNext = this.onNext;
            kotlin.jvm.functions.Function0 onCancel = this.onCancel;
            CameraScreens.renderPhotoPreview(state, this.outputFile, this.maxWidth, this.maxHeight, showRetake, showDone, retakeText, this.onRetake, this.compress, doneText, nextText, this.onDone, onNext, action, onCancel, this.showPreview, isLoading, composer2, flags & 14 | 0xE000 & shifted | shifted & 0x70000);
        }
        return Unit.INSTANCE;
    }
}
