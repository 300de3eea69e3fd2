package app.cards.delete;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.core.CardDialogs;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of CardDialogs.DeleteCardDialog, kind 9 of the merged
 * app.ui.corporate.DispatchLambda: it shows the dialog again with the captured view model, bit 1
 * of the changed flags forced on.
 */
public final class DeleteCardDialogRestart implements Function2 {
    public final int changed;
    public final int kind;
    public final Object target;

    public DeleteCardDialogRestart(int changed, int kind, Object target) {
        this.changed = changed;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        CardDialogs.DeleteCardDialog((DeleteCardViewModel) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
