/*
 * Composable content function that draws one option button. It takes the Composer from its first
 * argument and forwards the label, icon, enabled and selected values fixed at construction to
 * OptionButton.render, then returns Unit.
 */
package app.map2;

import app.ui.payment.OptionButton;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ButtonLambda implements Function2 {
    public final boolean enabled;

    public final String label;

    public final Function0 icon;

    public final boolean selected;

    public final int defaultFlags;

    public ButtonLambda(String label, Function0 icon, boolean enabled, boolean selected, int changed, int defaultFlags) {
        this.label = label;
        this.icon = icon;
        this.enabled = enabled;
        this.selected = selected;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Change flags for the render call always come from updateChangedFlags(1), whatever the
        // caller passes as the second argument; defaultFlags is passed on exactly as it was
        // stored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        OptionButton.render(this.label, this.icon, this.enabled, this.selected, composer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
