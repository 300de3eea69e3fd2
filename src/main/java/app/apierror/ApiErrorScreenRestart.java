package app.apierror;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.core.PhoneConfirmationScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of PhoneConfirmationScreens.showCloseButton, kind 13 of the merged
 * app.ui.corporate.DispatchLambda: it shows the API error dialog again with the captured view
 * model, bit 1 of the changed flags forced on.
 */
public final class ApiErrorScreenRestart implements Function2 {
    public final int changed;
    public final int kind;
    public final Object target;

    public ApiErrorScreenRestart(int changed, int kind, Object target) {
        this.changed = changed;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        PhoneConfirmationScreens.showCloseButton((ApiErrorViewModel) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
