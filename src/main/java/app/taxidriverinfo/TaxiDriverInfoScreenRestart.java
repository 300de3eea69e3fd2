package app.taxidriverinfo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.core.ViewFinder;
import app.navigation.routes.TaxiDriverInfoViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of ViewFinder.showDriverScreen, kind 17 of the merged app.payment.ui.DispatchLambda:
 * it shows the taxi driver's screen again with the captured view model, bit 1 of the changed flags
 * forced on.
 */
public final class TaxiDriverInfoScreenRestart implements Function2 {
    public final int changed;
    public final int kind;
    public final Object target;

    public TaxiDriverInfoScreenRestart(int changed, int kind, Object target) {
        this.changed = changed;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ViewFinder.showDriverScreen((TaxiDriverInfoViewModel) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
