/*
 * Composable content lambda for two strings and a change callback. classId 0 renders
 * ProfileFields.NameField and classId 1 renders LoginScreens.PhoneInputField, each with the
 * captured strings and callback.
 */
package app.profile;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.login.LoginScreens;

import app.compat.bridge.ProfileFields;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PairedAction implements Function2 {
    public final int classId;
    public final String first;
    public final String second;
    public final Function1 callback;

    /**
     * This constructor fixes classId at 0, and the overload that takes the callback second fixes
     * it at 1. The argument order at the call site therefore chooses which field is drawn.
     */
    public PairedAction(String str, String str2, Function1 function1, int i) {
        this.classId = 0;
        this.first = str;
        this.second = str2;
        this.callback = function1;
    }

    @Override // app.lambdas.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // As in the other branch, the incoming Integer is unboxed but not forwarded;
                // updateChangedFlags(1) supplies the changed value.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ProfileFields.NameField($changed, composer, this.first, this.second, this.callback);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                LoginScreens.PhoneInputField($changed2, composer2, this.first, this.second, this.callback);
                return Unit.INSTANCE;
        }
    }

    /**
     * Although the callback comes second in this parameter list, first and second still hold the
     * two strings in the order given, so both branches pass them the same way.
     */
    public PairedAction(String str, Function1 function1, String str2, int i) {
        this.classId = 1;
        this.first = str;
        this.callback = function1;
        this.second = str2;
    }
}
