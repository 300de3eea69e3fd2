/*
 * Replays one of two composable calls from stored arguments: kind 0 renders
 * DimensionUtil.sheetScreen for a payment selection, and kind 1 renders
 * StationSheetKt.stationSheet. The Object fields are shared by both shapes, so what each field
 * holds depends on which constructor built the instance. invoke casts the fields back in the order
 * each composable expects.
 */
package app.payment.ui;

import app.item.ActionStyle;
import kotlin.Unit;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import app.render.NavController;
import payresult.PaymentResult;
import processing.ButtonContent;
import processing.ProcessingState;
import resolver.StringResolver;
import tormevan.rider.data.vehicle.Station;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.taxi.state.PaymentSelectionHandler;
import sheetscreens.DimensionUtil;
import sheetscreens.StationSheetKt;

public final class FormLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object owner;
    public final Object title;
    public final Object subject;
    public final Object state;
    public final Object subtitle;
    public final Object extras;
    public final Object callback;
    public final int changed;

    public FormLambda(PaymentSelectionHandler owner, PaymentResult title, ButtonContent subject, ProcessingState state, PaymentResult subtitle, ActionStyle extras, com.stripe.android.paymentsheet.model.c_2 callback, int changed) {
        // Fields map one-to-one onto sheetScreen's parameters in declaration order.
        this.kind = 0;
        this.owner = owner;
        this.title = title;
        this.subject = subject;
        this.state = state;
        this.subtitle = subtitle;
        this.extras = extras;
        this.callback = callback;
        this.changed = changed;
    }

    @Override // lambdas.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // changed | 1 forces the replayed call to run its body; the Integer cast on the
                // second argument throws ClassCastException for any other Number type.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DimensionUtil.sheetScreen((PaymentSelectionHandler) this.owner, (PaymentResult) this.title, (ButtonContent) this.subject, (ProcessingState) this.state, (PaymentResult) this.subtitle, (ActionStyle) this.extras, (com.stripe.android.paymentsheet.model.c_2) this.callback, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Arguments are passed as owner, title, subtitle, subject, state, extras,
                // callback, so the resolver stored in subtitle comes before the station stored in
                // subject.
                StationSheetKt.stationSheet((Function0) this.owner, (NavController) this.title, (StringResolver) this.subtitle, (Station) this.subject, (Function0) this.state, (List) this.extras, (Function1) this.callback, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    public FormLambda(Function0 owner, NavController title, StringResolver subtitle, Station subject, Function0 state, List extras, Function1 callback, int changed) {
        // Here owner and state hold the two Function0 callbacks, title holds the NavController,
        // extras the List and callback the Function1.
        this.kind = 1;
        this.owner = owner;
        this.title = title;
        this.subtitle = subtitle;
        this.subject = subject;
        this.state = state;
        this.extras = extras;
        this.callback = callback;
        this.changed = changed;
    }
}
