package app.ui.payment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart lambda of PaymentTextField.SectionHeading, kind 12 of the merged
 * unnamed.StringActionLambda: it draws the heading again with the text it last received.
 */
public final class SectionHeadingRestart implements Function2 {
    public final String text;
    public final int changed;

    public SectionHeadingRestart(String text, int changed) {
        this.text = text;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();
        PaymentTextField.SectionHeading(this.text, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
