/*
 * Composable content that draws PricingDetails for a pricing state and spacing captured at
 * construction. Its first two arguments are ignored.
 */
package app.pricing;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.core.PricingDetailsKt;

public final class PricingSheetLayout implements Function4 {
    public final float spacing;
    public final PricingState state;

    public PricingSheetLayout(PricingState currentState, float f) {
        this.state = currentState;
        this.spacing = f;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int intValue = ((Number) p4).intValue();
        Composer composer = (Composer) p3;
        ComposerImpl composerImpl;
        // When the change flags in the fourth argument and the composer allow skipping, the last
        // output is kept and PricingDetails is not called.
        if ((intValue & 0x81) == 128 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            PricingDetailsKt.PricingDetails(this.state, this.spacing, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
