package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import idverification.IdVerificationRequiredViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of DialogScreensKt.DocumentRequiredAlert, kind 15 of the merged
 * app.payment.ui.DispatchLambda: it shows the document-required alert again with the captured
 * view model, bit 1 of the changed flags forced on.
 */
public final class DocumentRequiredAlertRestart implements Function2 {
    public final int changed;
    public final int kind;
    public final Object target;

    public DocumentRequiredAlertRestart(int changed, int kind, Object target) {
        this.changed = changed;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        DialogScreensKt.DocumentRequiredAlert((IdVerificationRequiredViewModel) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
