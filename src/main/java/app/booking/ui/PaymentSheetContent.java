/*
 * A two-argument composable callback that keeps its captured arguments in shared Object fields and
 * forwards them, with the Composer, to one of two composable functions chosen by kind. The field
 * names do not describe what each field holds: each constructor fills the fields in its own order,
 * and invoke casts them back to the types that constructor stored. Kind 0 is set by the
 * constructor that takes a MapScope, and kind 1 by the one that takes a PaymentSelectionHandler.
 */
package app.booking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.taxi.state.PaymentSelectionHandler;
import app.ui.payment.AndroidUtils;
import app.ui.payment.RentalScreens;
import events.EventSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import mapscope.MapScope;
import paymentform.PaymentFormHandler;
import paymentform.PaymentFormState;
import paymentoptions.PaymentOptionsViewModel;
import paymentresult.PaymentResult;

// kind 0 renders the rental region content, kind 1 the payment sheet content
public final class PaymentSheetContent implements Function2 {
    public final int kind;
    public final Object $onGsmSelected;
    public final Object this_$receiver;
    public final Object $description;
    public final Object $onResult;
    public final Object $viewModel;
    public final Object $eventSource;
    public final Object $backStackEntry;
    public final Object $navController;
    public final int $$changed;

    /**
     * Sets kind 1 and keeps the last int in $$changed, so that invoke can merge it into the
     * changed flags.
     */
    public PaymentSheetContent(PaymentSelectionHandler paymentSelectionHandler, PaymentResult paymentResult, PaymentFormHandler paymentFormHandler, PaymentFormState paymentFormState, PaymentResult paymentResult2, PaymentOptionsViewModel paymentOptionsViewModel, com.stripe.android.paymentsheet.model.c_2 paymentModel, P0.q_2 modifier, int i) {
        this.kind = 1;
        this.$onGsmSelected = paymentSelectionHandler;
        this.this_$receiver = paymentResult;
        this.$description = paymentFormHandler;
        this.$onResult = paymentFormState;
        this.$viewModel = paymentResult2;
        this.$eventSource = paymentOptionsViewModel;
        this.$backStackEntry = paymentModel;
        this.$navController = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // The Composer is the first argument; the second argument is not read by either kind.
        switch (i) {
            case 0:
                // Kind 0 passes updateChangedFlags(1) as the flags and hands the stored $$changed
                // to rentRegionContent as an ordinary int argument.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                EventSource eventSource = (EventSource) this.$eventSource;
                androidx.navigation.NavBackStackEntry navController = (androidx.navigation.NavBackStackEntry) this.$navController;
                Function1 onResult = (Function1) this.$onResult;
                RentalScreens.rentRegionContent((Function0) this.$onGsmSelected, this.$$changed, (MapScope) this.this_$receiver, (Function1) this.$description, (BookingViewModel2) this.$viewModel, eventSource, (f4.G_2) this.$backStackEntry, navController, onResult, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                // Kind 1 ORs 1 into the stored flags before passing them through
                // updateChangedFlags, along with the Composer.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AndroidUtils.paymentSheetContent((PaymentSelectionHandler) this.$onGsmSelected, (PaymentResult) this.this_$receiver, (PaymentFormHandler) this.$description, (PaymentFormState) this.$onResult, (PaymentResult) this.$viewModel, (PaymentOptionsViewModel) this.$eventSource, (com.stripe.android.paymentsheet.model.c_2) this.$backStackEntry, (P0.q_2) this.$navController, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * The second parameter goes into $$changed, and the fields receive values in an order
     * different from the kind 1 constructor, matching the casts in case 0 of invoke.
     */
    public PaymentSheetContent(Function0 function0, int i, MapScope mapScope, Function1 function1, BookingViewModel2 rentViewModel, EventSource eventSource, f4.G_2 backStackEntry, androidx.navigation.NavBackStackEntry navController, Function1 function12, int i2) {
        this.kind = 0;
        this.$onGsmSelected = function0;
        this.$$changed = i;
        this.this_$receiver = mapScope;
        this.$description = function1;
        this.$viewModel = rentViewModel;
        this.$eventSource = eventSource;
        this.$backStackEntry = backStackEntry;
        this.$navController = navController;
        this.$onResult = function12;
    }
}
