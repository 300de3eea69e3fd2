/*
 * Replays ComponentFactory.buildPanelBody with the arguments captured at construction, so the
 * composition can rerun it when its scope is invalidated. The call has many parameters, so two
 * changed masks are kept, flags and flags1, as Compose splits them for such calls, along with one
 * defaults mask. The declared field types, not the field names, decide where each value lands in
 * the call.
 */
package app.ui.components2;

import androidx.compose.material3.ButtonColors;
import app.ui.components.ComponentFactory;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.BorderStroke;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.Modifier;

// Restart callback for ComponentFactory.buildPanelBody.
public final class CardStyleLambda implements Function2 {

    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Holds the MutableInteractionSource. Of the other fields, colors holds the BorderStroke,
     * typography the ButtonColors, elevation the PaddingValues and border the RoundedCornerShape.
     */
    public final MutableInteractionSource shape;
    public final BorderStroke colors;
    public final ButtonColors typography;
    public final PaddingValues elevation;
    public final boolean loading;
    public final boolean selected;
    public final boolean fullWidth;
    public final RoundedCornerShape border;
    public final long contentColor;
    public final long progressColor;
    public final int throttleMillis;
    public final Function2 content;
    public final int flags;
    public final int flags1;
    public final int defaults;

    public CardStyleLambda(Function0 onClick, Modifier modifier, boolean enabled, MutableInteractionSource shape, BorderStroke colors, ButtonColors typography, PaddingValues elevation, boolean loading, boolean selected, boolean fullWidth, RoundedCornerShape border, long contentColor, long progressColor, int throttleMillis, Function2 content, int flags, int flags1, int defaults) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.typography = typography;
        this.elevation = elevation;
        this.loading = loading;
        this.selected = selected;
        this.fullWidth = fullWidth;
        this.border = border;
        this.contentColor = contentColor;
        this.progressColor = progressColor;
        this.throttleMillis = throttleMillis;
        this.content = content;
        this.flags = flags;
        this.flags1 = flags1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).getClass();
        // Only the first mask gets bit 0 set. flags1 is normalized as it is, so the force bit is
        // applied once for the whole call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags1);
        int defaultsMask = this.defaults;
        // The argument order must match buildPanelBody exactly: the captured values first, then
        // the composer, then both masks, with defaults last.
        ComponentFactory.buildPanelBody(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.typography, this.elevation, this.loading, this.selected, this.fullWidth, this.border, this.contentColor, this.progressColor, this.throttleMillis, this.content, composer, updateChangedFlags, updateChangedFlags2, defaultsMask);
        return Unit.INSTANCE;
    }
}
