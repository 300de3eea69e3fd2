/*
 * The captured selected and enabled states are fixed at construction, so a new instance is needed
 * to show a new state.
 */
package app.option;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The leading content of WebPaymentUtils.SelectableOption: the check mark of the option,
 * skipped when nothing changed.
 */
public final class ToggleContent implements Function2 {
    public final boolean isSelected;
    public final boolean enabled;

    public ToggleContent(boolean isSelected, boolean enabled) {
        this.isSelected = isSelected;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Low bits equal to 2 is Compose's sign that no input changed. Only then, and only when
        // the composer allows skipping, is the checkbox left as it is.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            SelectableOptionParts.OptionCheckbox(this.isSelected, this.enabled, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
