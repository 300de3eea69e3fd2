/*
 * Composable content lambda that renders ProfileFields.MarketingCheckbox with the text, three
 * flags and callback captured at construction.
 */
package app.profile;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.compat.bridge.ProfileFields;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class FlagAction implements Function2 {
    public final String text;
    public final boolean firstFlag;
    public final Function1 callback;
    public final boolean secondFlag;
    public final boolean thirdFlag;

    /**
     * The three booleans reach MarketingCheckbox in the same positions as given here, so callers
     * must keep that order.
     */
    public FlagAction(String str, boolean z, Function1 function1, boolean z2, boolean z3, int i) {
        this.text = str;
        this.firstFlag = z;
        this.callback = function1;
        this.secondFlag = z2;
        this.thirdFlag = z3;
    }

    @Override // app.lambdas.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed and then dropped. The changed value passed on comes from
        // updateChangedFlags(1) alone, so it is the same on every call.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ProfileFields.MarketingCheckbox(this.text, this.firstFlag, this.callback, this.secondFlag, this.thirdFlag, composer, $changed);
        return Unit.INSTANCE;
    }
}
