/*
 * Compose calls this lambda with a composer whenever the option's recompose scope is invalidated.
 * It calls SelectableOption again with the values captured at construction, so a restart redraws
 * the option without its caller composing again.
 */
package app.option;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.core.WebPaymentUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of WebPaymentUtils.SelectableOption: it draws the option again with the captured
 * arguments and default mask, bit 1 of the changed flags forced on.
 */
public final class ContentRecompose implements Function2 {
    /**
     * These are the arguments of the call being restarted. Each restart reuses them until the
     * caller composes a new instance.
     */
    public final Modifier modifier;
    public final String label;
    public final boolean isSelected;
    public final String description;
    public final boolean enabled;
    public final Function1 onSelected;
    /**
     * Flags of the original call: changed is reworked on each restart, and defaults is passed
     * through as it was.
     */
    public final int changed;
    public final int defaults;

    public ContentRecompose(Modifier modifier, String label, boolean isSelected, String description, boolean enabled, Function1 onSelected, int changed, int defaults) {
        this.modifier = modifier;
        this.label = label;
        this.isSelected = isSelected;
        this.description = description;
        this.enabled = enabled;
        this.onSelected = onSelected;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The runtime's Integer argument is read and discarded, and the captured flags are used in
        // its place.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets the lowest changed bit, which Compose takes as a forced redraw, and
        // updateChangedFlags then reworks the captured bits before the call.
        WebPaymentUtils.SelectableOption(this.modifier, this.label, this.isSelected, this.description, this.enabled, this.onSelected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
