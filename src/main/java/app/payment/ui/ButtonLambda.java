/*
 * Replays one of two SheetComposables calls for Compose's restart mechanism; kind picks which, and
 * the same captured padding, enabled and selected flags, change callback and modifier go to
 * either.
 */
package app.payment.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ButtonLambda implements kotlin.jvm.functions.Function2 {
    /**
     * 0 selects sheetFooter; every other value selects sheetLayout.
     */
    public final int kind;
    public final float padding;
    public final boolean enabled;
    public final boolean selected;
    public final Function1 onChange;
    public final Modifier modifier;
    public final int changed;

    /**
     * kind is the last constructor argument, after changed, even though it is the first field
     * assigned.
     */
    public ButtonLambda(float padding, boolean enabled, boolean selected, Function1 onChange, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.padding = padding;
        this.enabled = enabled;
        this.selected = selected;
        this.onChange = onChange;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // lambdas.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // changed | 1 sets the forced-recomposition bit so the replayed composable runs
                // its body; both branches compute flags the same way.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function1 function1 = this.onChange;
                Modifier modifier = this.modifier;
                SheetComposables.sheetFooter(this.padding, this.enabled, this.selected, function1, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 lands here, including negative or unexpected values.
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function1 function1 = this.onChange;
                Modifier modifier = this.modifier;
                SheetComposables.sheetLayout(this.padding, this.enabled, this.selected, function1, modifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
