/*
 * Compose calls invoke with the composer when it restarts the recompose scope of
 * PaymentTextField.PaymentTextField. The call is then repeated with the captured arguments and a
 * corrected changed mask.
 */
package unnamed;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import app.ui.payment.PaymentTextField;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart of PaymentTextField.PaymentTextField: calls it again with the arguments it captured, the
 * changed flags forced with bit 1 and the same defaults mask. Variant 1 of the merged
 * composables.ComposableBinder.
 */
public final class PaymentTextFieldRestart implements Function2 {
    public final String text;
    public final String label;
    public final Modifier modifier;
    public final ComposableLambda trailingIcon;
    public final boolean isError;
    public final CornerBasedShape shape;
    /**
     * The changed mask of the first call; invoke sets bit 1 on it before reuse.
     */
    public final int changed;
    /**
     * The bit mask of parameters that were left at their defaults, passed through unchanged so
     * they are defaulted the same way again.
     */
    public final int defaultsVal;

    public PaymentTextFieldRestart(String text, String label, Modifier modifier, ComposableLambda trailingIcon, boolean isError, CornerBasedShape shape, int changed, int defaults) {
        this.text = text;
        this.label = label;
        this.modifier = modifier;
        this.trailingIcon = trailingIcon;
        this.isError = isError;
        this.shape = shape;
        this.changed = changed;
        this.defaultsVal = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is the composer's own changed value; only its type is checked.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 forces the call to run again; updateChangedFlags adjusts the stored per-parameter
        // bits for the new call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PaymentTextField.PaymentTextField(this.text, this.label, this.modifier, this.trailingIcon, this.isError, this.shape, composer, changed, this.defaultsVal);
        return Unit.INSTANCE;
    }
}
