package app.ui.payment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of AddPromoRoute.addPromoScreen: it calls it again with the captured arguments
 * and flags, bit 1 of the changed flags forced on and the defaults mask kept.
 */
public final class AddPromoScreenRestart implements Function2 {
    public final boolean navigateBackOnSuccess;
    public final Function0 onBackClick;
    public final int changed;
    public final int defaults;

    public AddPromoScreenRestart(boolean navigateBackOnSuccess, Function0 onBackClick, int changed, int defaults) {
        this.navigateBackOnSuccess = navigateBackOnSuccess;
        this.onBackClick = onBackClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        AddPromoRoute.addPromoScreen(this.navigateBackOnSuccess, this.onBackClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
