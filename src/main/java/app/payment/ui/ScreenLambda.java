/*
 * Captures every argument of one SheetComposables.sheetActions call and replays it when Compose
 * invokes this object with a Composer and an int.
 */
package app.payment.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import sheetmodel.SheetContent;

public final class ScreenLambda implements kotlin.jvm.functions.Function2 {
    public final SheetContent content;
    public final float padding;
    public final boolean enabled;
    public final boolean selected;
    public final boolean visible;
    public final Function0 onClick;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final Modifier modifier;

    public ScreenLambda(SheetContent content, float padding, boolean enabled, boolean selected, boolean visible, Function0 onClick, Function1 onSelect, Function1 onChange, Modifier modifier, int changed) {
        this.content = content;
        this.padding = padding;
        this.enabled = enabled;
        this.selected = selected;
        this.visible = visible;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.modifier = modifier;
    }

    @Override // lambdas.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Flags come from 1 alone, the forced-recomposition bit, so the replayed sheetActions runs
        // its body on every restart.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        SheetContent content = this.content;
        Function1 function1 = this.onChange;
        Modifier modifier = this.modifier;
        // onClick takes no argument while onSelect and onChange each take one; swapping the two
        // Function1 callbacks would still compile but would route events to the wrong handler.
        SheetComposables.sheetActions(content, this.padding, this.enabled, this.selected, this.visible, this.onClick, this.onSelect, function1, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
