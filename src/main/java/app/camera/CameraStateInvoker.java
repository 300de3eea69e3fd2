/*
 * Stores the arguments of a CameraContent call and re-runs that call as a (Composer, Int)
 * function, ignoring the incoming changed value. Only the first flag word is refreshed before the
 * call.
 */
package app.camera;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CameraStateInvoker implements Function2 {
    public final androidx.compose.runtime.internal.ComposableLambda modifier;
    public final Function1 onChange;
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onClick;
    public final boolean checked;
    /**
     * Passed straight through to CameraContent as its seventh argument.
     */
    public final PreRideViewModel style;
    public final int flags;
    public final int changedBits;

    public CameraStateInvoker(androidx.compose.runtime.internal.ComposableLambda modifier, Function1 onChange, boolean enabled, boolean visible, Function0 onClick, boolean checked, PreRideViewModel style, int flags, int changedBits) {
        this.modifier = modifier;
        this.onChange = onChange;
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = onClick;
        this.checked = checked;
        this.style = style;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerValue;
        ((Integer)changed).intValue();
        // Bit 1 is set on the first flag word before updateChangedFlags, as in
        // CameraPreviewRenderer.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // This second word reaches CameraContent exactly as stored, without updateChangedFlags,
        // unlike the second word in CameraPreviewRenderer.
        int changedValue = this.changedBits;
        CameraScreenKt.CameraContent(this.modifier, this.onChange, this.enabled, this.visible, this.onClick, this.checked, this.style, composer, updatedFlags, changedValue);
        return Unit.INSTANCE;
    }
}
