package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.payment.PaymentTextField;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart of PaymentTextField.SectionHeading: calls it again with the heading's text, forcing the
 * first changed bit. Kind 12 of the merged unnamed.StringActionLambda.
 */
public final class SectionHeadingRestart implements Function2 {
    public final String value;
    public final int kind;

    /** flags is not kept, as in the merged class: the restart always passes 1. */
    public SectionHeadingRestart(String value, int flags, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        PaymentTextField.SectionHeading(value, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
