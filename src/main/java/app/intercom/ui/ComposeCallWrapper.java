/*
 * Re-runs one pinDotRow call as a Compose restart lambda. The constructor captures every argument
 * of that call, and invoke replays the call with those values and the composer the runtime passes
 * in.
 */
package app.intercom.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.core.CameraViewUtils;

import focus.FocusHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import shapes.ShapeStyle;

import text.TextAppearance;

public final class ComposeCallWrapper implements Function2 {
    public final boolean enabled;
    public final Options options;
    public final Modifier modifier;
    public final ShapeStyle shape;
    public final TextAppearance textStyle;
    public final float firstSize;
    public final float secondSize;
    public final String text;
    public final OtpElementColors colors;
    public final FocusHandle focusHandle;
    /**
     * Changed flags from the original call. invoke ORs in 1 and passes them through
     * updateChangedFlags instead of using the int the runtime passes in.
     */
    public final int changed;
    /**
     * Default-argument mask, forwarded unchanged so the replayed call resolves the same defaults.
     */
    public final int defaults;

    public ComposeCallWrapper(boolean enabled, Options options, Modifier modifier, ShapeStyle shape, TextAppearance textStyle, float firstSize, float secondSize, String text, OtpElementColors colors, FocusHandle focusHandle, int changed, int defaults) {
        this.enabled = enabled;
        this.options = options;
        this.modifier = modifier;
        this.shape = shape;
        this.textStyle = textStyle;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.text = text;
        this.colors = colors;
        this.focusHandle = focusHandle;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // The runtime's int is only cast-checked above, and its value is not used.
        CameraViewUtils.pinDotRow(this.enabled, this.options, this.modifier, this.shape, this.textStyle, this.firstSize, this.secondSize, this.text, this.colors, this.focusHandle, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
