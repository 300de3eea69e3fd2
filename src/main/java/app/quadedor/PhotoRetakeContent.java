/*
 * Compose content lambda for the photo review step. It resolves the "park.proof.retake" text,
 * remembers a TakePhotoAction built from the captured constructor values, and draws
 * PhotoPreviewContent with the file, the callbacks, the enabled flag and the current loadingState.
 * The changed flags passed in decide whether the whole call can be skipped.
 */
package app.quadedor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import app.ui.StringResolver;

import kotlin.Unit;

import android.content.Context;

import androidx.camera.core.ImageCapture;

import app.ui.components.QuadeDorComposablesKt;
import app.ui.util.SystemBarsKt;

import androidx.compose.foundation.layout.BoxScope;

import java.io.File;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function6;

import tormevan.app.ui.screens.quadedor.QuadeDorArgs;

import androidx.compose.ui.unit.Dp;

public final class PhotoRetakeContent implements Function6 {
    public final StringResolver stringResolver;
    public final File file;
    public final Function0 onBack;
    public final String label;
    public final Function0 onRetake;
    public final Context context;
    public final QuadeDorArgs args;
    public final ImageCapture imageCapture;
    public final Function1 onSuccess;
    public final Function1 onFailure;
    public final Function0 onConfirm;
    public final boolean enabled;
    public final MutableState loadingState;

    public PhotoRetakeContent(StringResolver stringResolver, File file, Function0 onBack, String label, Function0 onRetake, Context context, QuadeDorArgs args, ImageCapture imageCapture, Function1 onSuccess, Function1 onFailure, Function0 onConfirm, boolean enabled, MutableState loadingState) {
        this.stringResolver = stringResolver;
        this.file = file;
        this.onBack = onBack;
        this.label = label;
        this.onRetake = onRetake;
        this.context = context;
        this.args = args;
        this.imageCapture = imageCapture;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.onConfirm = onConfirm;
        this.enabled = enabled;
        this.loadingState = loadingState;
    }

    @Override // lambdas.Function6
    public final Object invoke(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5) {
        BoxScope scope = (BoxScope) p0;
        boolean visible = (Boolean) p2;
        float padding = ((Dp) p3).getValue();
        Composer composer = (Composer) p4;
        int changedFlags = ((Number) p5).intValue();
        // Compose change tracking: record whether the scope and the visible flag changed
        int flags;
        // When the caller has not settled the scope's bits (mask 6), the composer compares the
        // scope itself: 4 marks it changed, 2 unchanged.
        if ((changedFlags & 6) == 0) {
            flags = (((ComposerImpl) composer).changed(scope) ? 4 : 2) | changedFlags;
        } else {
            flags = changedFlags;
        }
        // The visible flag works the same way in the 384 bit group: 256 means changed, 128
        // unchanged.
        if ((changedFlags & 384) == 0) {
            flags |= ((ComposerImpl) composer).changed(visible) ? 256 : 128;
        }
        ComposerImpl skippingComposer;
        // Skips only when the masked bits equal 8322 and the composer allows skipping. For
        // example, with changedFlags 0, an unchanged scope (2) and a changed flag (256) give 258;
        // 258 & 8323 = 2, which is not 8322, so the body runs.
        if ((flags & 8323) == 8322 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            String backLabel = SystemBarsKt.resolveString(this.stringResolver, "park.proof.retake", composer);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // The replace group brackets the remembered slot; startReplaceGroup and
            // endReplaceGroup must stay paired on every path through this branch.
            composerImpl.startReplaceGroup(375857593);
            // Bitwise | evaluates every comparison, so each of the five inputs is recorded in the
            // slot table even when an earlier one has already changed.
            boolean resetKey = composerImpl.changedInstance(this.context) | composerImpl.changed(this.args) | composerImpl.changedInstance(this.imageCapture) | composerImpl.changed(this.onSuccess) | composerImpl.changed(this.onFailure);
            Object remembered = composerImpl.rememberedValue();
            // A new TakePhotoAction is made only on first composition or when one of those inputs
            // changed. Otherwise the same instance survives recompositions, so PhotoPreviewContent
            // gets a stable callback.
            if (resetKey || remembered == Composer.Companion.getEmpty()) {
                TakePhotoAction captureAction = new TakePhotoAction(this.context, this.args, this.imageCapture, this.loadingState, this.onSuccess, this.onFailure);
                composerImpl.updateRememberedValue(captureAction);
                remembered = captureAction;
            }
            Function0 function0 = (Function0) remembered;
            composerImpl.endReplaceGroup();
            // Reading loadingState here subscribes this content to it, so a change recomposes it;
            // flags & 910 keeps only the scope and visible bit groups for the callee.
            QuadeDorComposablesKt.PhotoPreviewContent(scope, this.file, visible, backLabel, this.onBack, this.label, this.onRetake, function0, this.onConfirm, this.enabled, ((Boolean) this.loadingState.getValue()).booleanValue(), composerImpl, flags & 910, 0);
        }
        return Unit.INSTANCE;
    }
}
