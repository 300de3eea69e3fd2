/*
 * Compose content for one page of the photo review step. Compose calls it with a scope, an enabled
 * flag, a dp value, the composer and a changed mask. Every screen value and callback is captured
 * once at construction. On each run it resolves three button labels, reuses or rebuilds a
 * remembered capture action from the camera inputs, and hands everything to PhotoReviewScreen.
 * busyState is shared with that capture action, and its current value is read here on every run.
 */
package app.cydezo;

import androidx.compose.runtime.MutableState;
import app.core.PhotoCaptureComposablesKt;
import app.navigation.NavigationDispatcher;
import app.ui.util.SystemBarsKt;
import app.ui.StringResolver;

import android.content.Context;

import androidx.camera.core.ImageCapture;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;

/**
 * Every field is final and only read in invoke; busyState is the one mutable holder, and it is
 * passed to CapturePhotoAction as the same object.
 */
public final class ParkProofContent implements Function6
{
    public final StringResolver strings;
    public final File photoFile;
    public final int index;
    public final List photos;
    public final Function0 onRetake;
    public final boolean isRetakeEnabled;
    public final boolean isSubmitEnabled;
    public final Function0 onSubmit;
    public final Context context;
    public final int lensFacing;
    public final ImageCapture imageCapture;
    public final Function1 onCapture;
    public final NavigationDispatcher navigator;
    public final Function0 onNext;
    public final boolean isLastPhoto;
    public final Function1 onDismiss;
    public final MutableState busyState;

    public ParkProofContent
    (
            StringResolver strings,
            File photoFile,
            int index,
            List photos,
            Function0 onRetake,
            boolean isRetakeEnabled,
            boolean isSubmitEnabled,
            Function0 onSubmit,
            Context context,
            int lensFacing,
            ImageCapture imageCapture,
            Function1 onCapture,
            NavigationDispatcher navigator,
            Function0 onNext,
            boolean isLastPhoto,
            Function1 onDismiss,
            MutableState busyState
    )
    {
        this.strings = strings;
        this.photoFile = photoFile;
        this.index = index;
        this.photos = photos;
        this.onRetake = onRetake;
        this.isRetakeEnabled = isRetakeEnabled;
        this.isSubmitEnabled = isSubmitEnabled;
        this.onSubmit = onSubmit;
        this.context = context;
        this.lensFacing = lensFacing;
        this.imageCapture = imageCapture;
        this.onCapture = onCapture;
        this.navigator = navigator;
        this.onNext = onNext;
        this.isLastPhoto = isLastPhoto;
        this.onDismiss = onDismiss;
        this.busyState = busyState;
    }

    @Override
    public final Object invoke
    (
            Object scopeArg,
            Object flagArg,
            Object enabledArg,
            Object dpArg,
            Object composerArg,
            Object changedArg
     )
    {
        h0.w_2 scope = (h0.w_2)scopeArg;
        boolean enabled = (Boolean)enabledArg;
        float dpValue = ((K1.e_2)dpArg).a;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        // The changed mask packs bits per argument: mask 6 covers scope and 0x180 covers enabled.
        // The dirty copy gains the composer's own answers where the caller left those bits at
        // zero.
        int changedInt = ((Number)changedArg).intValue();
        int dirty = changedInt;
        // Scope gets 4 if the composer sees it as changed and 2 if it is the same. For example,
        // changedInt 0 with an unchanged scope gives dirty 2.
        if ((changedInt & 6) == 0)
        {
            dirty |= ((androidx.compose.runtime.ComposerImpl)composer).f(scope) ? 4 : 2;
        }

        if ((changedInt & 0x180) == 0)
        {
            // The enabled flag follows the same scheme with 0x100 for changed and 0x80 for
            // unchanged.
            dirty |= ((androidx.compose.runtime.ComposerImpl)composer).g(enabled) ? 0x100 : 0x80;
        }

        // The skip path needs dirty & 0x2083 to equal 0x2082. That means scope is unchanged (2),
        // enabled is unchanged (0x80), bit 0x2000 is already set in changedArg and bit 0 is clear.
        // Any other combination runs the body.
        L1:
        {
            // nothing relevant changed: skip recomposition
            if ((dirty & 0x2083) == 0x2082)
            {
                if (((androidx.compose.runtime.ComposerImpl)composer).C())
                {
                    ((androidx.compose.runtime.ComposerImpl)composer).P();
                    break L1;
                }
            }
            // Labels are resolved through the composer on every run of the body, so they follow
            // the current resources.
            StringResolver strings = this.strings;
            String retakeText = SystemBarsKt.resolveString(strings, "park.proof.retake", composer);
            String submitText = SystemBarsKt.resolveString(strings, "park.proof.submit", composer);
            String nextText = SystemBarsKt.resolveString(strings, "park.proof.next", composer);
            // The page count is the list size at this composition, passed alongside the zero-based
            // index.
            int photoCount = this.photos.size();

            // remembered capture action, rebuilt when any of its inputs change
            ((androidx.compose.runtime.ComposerImpl)composer).V(218167140);
            // Single | instead of || makes every comparison run on each pass, so each input's slot
            // is visited every time even after one reports a change.
            boolean invalid = ((androidx.compose.runtime.ComposerImpl)composer).h(this.context) | ((androidx.compose.runtime.ComposerImpl)composer).d(this.lensFacing) | ((androidx.compose.runtime.ComposerImpl)composer).h(this.imageCapture) | ((androidx.compose.runtime.ComposerImpl)composer).f(this.onCapture) | ((androidx.compose.runtime.ComposerImpl)composer).h(this.navigator);
            invalid = ((androidx.compose.runtime.ComposerImpl)composer).h(strings) | invalid;
            Object remembered = ((androidx.compose.runtime.ComposerImpl)composer).L();
            // The empty check also covers the first composition, when nothing has been stored in
            // the slot yet.
            if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new CapturePhotoAction(this.context, this.lensFacing, this.imageCapture, this.busyState, this.onCapture, this.navigator, this.strings);
                ((androidx.compose.runtime.ComposerImpl)composer).f0(remembered);
            }

            Function0 captureAction = (Function0)remembered;
            ((androidx.compose.runtime.ComposerImpl)composer).p(false);
            // Reading busyState's value inside the body makes a later set of that state recompose
            // this content. The last argument keeps scope's bits (dirty & 0xe) and shifts
            // enabled's 0x380 bits up by six to 0xe000.
            PhotoCaptureComposablesKt.PhotoReviewScreen(
                    scope,
                    this.photoFile,
                    this.index,
                    photoCount,
                    enabled,
                    retakeText,
                    this.onRetake,
                    this.isRetakeEnabled,
                    this.isSubmitEnabled,
                    submitText,
                    nextText,
                    this.onSubmit,
                    captureAction,
                    this.onNext,
                    this.isLastPhoto,
                    ((Boolean)this.busyState.getValue()).booleanValue(),
                    this.onDismiss,
                    this.lensFacing,
                    (androidx.compose.runtime.ComposerImpl)composer,
                    (dirty & 0xe | (dirty << 6) & 0xe000)
            );
        }

        return Unit.INSTANCE;
    }
}
