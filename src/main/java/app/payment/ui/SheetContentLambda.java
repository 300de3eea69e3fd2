/*
 * Stores the padding, enabled flag, click callback, modifier and change flags of a
 * SheetComposables.sheetContent call, and replays that call when Compose invokes this object with
 * a Composer.
 */
package app.payment.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class SheetContentLambda implements kotlin.jvm.functions.Function2 {
    public final float padding;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;

    public SheetContentLambda(float padding, boolean enabled, Function0 onClick, Modifier modifier, int changed) {
        this.padding = padding;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // lambdas.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changed | 1 sets the forced-recomposition bit so the replayed sheetContent runs its body
        // rather than skipping; the int Compose passes is read and discarded.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function0 function0 = this.onClick;
        Modifier modifier = this.modifier;
        SheetComposables.sheetContent(this.padding, this.enabled, function0, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
