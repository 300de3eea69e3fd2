package app.ui.payment;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart lambda of PaymentTextField.PaymentTextField, variant 1 of the merged
 * composables.ComposableBinder: it calls the field again with the arguments it last received.
 */
public final class PaymentTextFieldRestart implements Function2 {
    public final String text;
    public final String label;
    public final Modifier modifier;
    public final ComposableLambda trailingIcon;
    public final boolean isError;
    public final CornerBasedShape shape;
    public final int changed;
    public final int defaults;

    public PaymentTextFieldRestart(String text, String label, Modifier modifier, ComposableLambda trailingIcon, boolean isError, CornerBasedShape shape, int changed, int defaults) {
        this.text = text;
        this.label = label;
        this.modifier = modifier;
        this.trailingIcon = trailingIcon;
        this.isError = isError;
        this.shape = shape;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        PaymentTextField.PaymentTextField(this.text, this.label, this.modifier, this.trailingIcon, this.isError, this.shape, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
