/*
 * Holds the arguments of one DimensionUtil.bottomSheet call so Compose can run that call again:
 * invoke takes the Composer and an int, discards the int, and replays the stored content, state,
 * callbacks, padding, modifier and brand filter with recomputed flags.
 */
package app.payment.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import app.payments.session.PaymentCardBrandFilter;
import processing.ButtonContent;
import processing.ProcessingState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import sheetscreens.DimensionUtil;

public final class BottomSheetLambda implements kotlin.jvm.functions.Function2 {
    public final ButtonContent content;
    public final ProcessingState state;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final float padding;
    public final Modifier modifier;
    public final PaymentCardBrandFilter brandFilter;
    /**
     * The caller's original change flags; invoke ORs in 1 before handing them on.
     */
    public final int changed;

    public BottomSheetLambda(ButtonContent content, ProcessingState state, Function0 onClick, Function0 onDismiss, float padding, Modifier modifier, PaymentCardBrandFilter brandFilter, int changed) {
        this.content = content;
        this.state = state;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.padding = padding;
        this.modifier = modifier;
        this.brandFilter = brandFilter;
        this.changed = changed;
    }

    @Override // lambdas.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing 1 sets the lowest bit, which Compose reads as a forced recomposition, so
        // bottomSheet runs its body instead of skipping; the rest of the word is then normalised
        // by updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function0 function0 = this.onClick;
        Function0 function02 = this.onDismiss;
        PaymentCardBrandFilter paymentCardBrandFilter = this.brandFilter;
        DimensionUtil.bottomSheet(this.content, this.state, function0, function02, this.padding, this.modifier, paymentCardBrandFilter, composer, flags);
        return Unit.INSTANCE;
    }
}
