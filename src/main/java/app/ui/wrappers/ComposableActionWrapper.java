/*
 * Turns a stored text and callback into a two-argument function that Compose calls with a Composer
 * and an int, rendering one of four composables chosen by kind and returning Unit. Each branch
 * passes the same text and callback, so kind alone decides which element appears.
 */
package app.ui.wrappers;

import app.core.MenuComposables;
import app.core.RegistrationComposablesKt;

import app.ui.components.QuadeDorComposablesKt;

import payment.PaymentSheetComposables;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ComposableActionWrapper implements Function2 {
    // Selects which composable this lambda renders.
    public final int kind;
    public final String text;
    public final Function0 callback;

    public ComposableActionWrapper(int tag, int kind, String text, Function0 callback) {
        this.kind = kind;
        this.text = text;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int currentKind = kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (currentKind) {
            case 0:
                int i = RecomposeScopeImplKt.updateChangedFlags(1);
                final Function0 onDismiss = this.callback;
                final String string = this.text;
                RegistrationComposablesKt.InputField(string, onDismiss, composer, i);
                return Unit.INSTANCE;
            case 1:
                int i2 = RecomposeScopeImplKt.updateChangedFlags(1);
                final Function0 onReportClick = this.callback;
                PaymentSheetComposables.PaymentSheet(this.text, onReportClick, composer, i2);
                return Unit.INSTANCE;
            case 2:
                int i3 = RecomposeScopeImplKt.updateChangedFlags(1);
                QuadeDorComposablesKt.InfoBanner(this.text, this.callback, composer, i3);
                return Unit.INSTANCE;
            default:
                int i4 = RecomposeScopeImplKt.updateChangedFlags(1);
                MenuComposables.FreeRidesButton(this.text, this.callback, composer, i4);
                return Unit.INSTANCE;
        }
    }

    /**
     * Always builds a kind-1 wrapper, so invoking it renders PaymentSheet with this text and
     * callback.
     */
    public ComposableActionWrapper(Function0 callback, String text, int tag) {
        this.kind = 1;
        this.callback = callback;
        this.text = text;
    }
}
