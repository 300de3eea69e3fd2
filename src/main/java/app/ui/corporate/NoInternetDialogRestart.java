package app.ui.corporate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.compose3.NoInternetAlert;
import promo.PromoRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of NoInternetAlert.NoInternetDialog (the no-internet dialog of
 * noInternetRoute, on its view model promo.PromoRepository), kind 29 of the merged
 * app.ui.corporate.DispatchLambda: it shows the dialog again with the captured view model, bit 1
 * of the changed flags forced on.
 */
public final class NoInternetDialogRestart implements Function2 {
    public final int changed;
    public final int kind;
    public final Object target;

    public NoInternetDialogRestart(int changed, int kind, Object target) {
        this.changed = changed;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        NoInternetAlert.NoInternetDialog((PromoRepository) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
