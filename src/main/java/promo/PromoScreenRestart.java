package promo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.payment.PromoScreenContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of PromoScreenContent.promoScreen (kind 16 of app.ui.blocks.PromoScreenBlock, a
 * class the tree doesn't hold): it shows the promo screen again with the captured view model, bit
 * 1 of the changed flags forced on.
 */
public final class PromoScreenRestart implements Function2 {
    public final int changed;
    public final int kind;
    public final Object target;

    public PromoScreenRestart(int changed, int kind, Object target) {
        this.changed = changed;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        PromoScreenContent.promoScreen((PromoCodeViewModel) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
