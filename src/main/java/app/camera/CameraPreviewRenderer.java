/*
 * Captures every argument of a CameraScaffold call so the call can be re-run as a (Composer, Int)
 * function. invoke ignores the incoming changed value and passes the stored arguments through
 * unchanged, with only the two stored flag words refreshed through updateChangedFlags.
 */
package app.camera;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CameraPreviewRenderer implements Function2 {
    public final boolean enabled;
    public final boolean hasFlash;
    public final boolean showBorder;
    public final androidx.compose.runtime.internal.ComposableLambda modifier;
    public final Function0 onTap;
    public final Function1 onResult;
    public final Function0 onStart;
    public final Function0 onStop;
    /**
     * Boxed, so it can carry null through to CameraScaffold alongside the primitive flags.
     */
    public final Boolean isLandscape;
    public final Function0 onError;
    public final Function0 onClose;
    /**
     * Paired with changedBits: CameraScaffold takes both words, in this order, right after the
     * composer.
     */
    public final int flags;
    public final int changedBits;

    public CameraPreviewRenderer(boolean enabled, androidx.compose.runtime.internal.ComposableLambda modifier, Function0 onTap, Function1 onResult, Function0 onStart, boolean hasFlash, Function0 onStop, Boolean isLandscape, Function0 onError, Function0 onClose, boolean showBorder, int flags, int changedBits) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.onTap = onTap;
        this.onResult = onResult;
        this.onStart = onStart;
        this.hasFlash = hasFlash;
        this.onStop = onStop;
        this.isLandscape = isLandscape;
        this.onError = onError;
        this.onClose = onClose;
        this.showBorder = showBorder;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerValue;
        ((Integer)changed).intValue();
        int flagsValue = this.flags;
        // Bit 1 is forced on in the flags before they are passed through androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags, so the replay
        // never reuses the caller's original flags unchanged.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flagsValue | 1);
        // Unlike flags, this second word goes through updateChangedFlags without bit 1 added.
        int updatedChangedBits = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits);
        boolean enabledValue = this.enabled;
        androidx.compose.runtime.internal.ComposableLambda content = this.modifier;
        Function0 closeAction = this.onClose;
        boolean border = this.showBorder;
        // The argument order must match CameraScaffold exactly. The neighbouring Function0
        // parameters (onTap, onStart, onStop, onError, onClose) would still type-check if swapped.
        CameraScreenKt.CameraScaffold(enabledValue, content, this.onTap, this.onResult, this.onStart, this.hasFlash, this.onStop, this.isLandscape, this.onError, closeAction, border, composer, updatedFlags, updatedChangedBits);
        return Unit.INSTANCE;
    }
}
