/*
 * Adapts a one-argument callback into an ActionDispatcher call: kind 0 wraps a PaymentSelection in
 * a SelectionAction, any other kind wraps a SheetEvent in a SheetEventAction, and the action is
 * dispatched at once.
 */
package app.payment.ui;

import kotlin.Unit;
import com.stripe.android.paymentsheet.model.PaymentSelection;
import kotlin.jvm.functions.Function1;
import sheetmodel.SheetEvent;

public final class SelectionForwarder implements Function1 {
    public final int kind;
    public final ActionDispatcher dispatcher;

    public SelectionForwarder(ActionDispatcher dispatcher, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PaymentSelection selection = (PaymentSelection) obj;
                this.dispatcher.dispatch(new SelectionAction(selection));
                return Unit.INSTANCE;
            // Any nonzero kind casts its argument to SheetEvent, so passing a PaymentSelection
            // here throws ClassCastException.
            default:
                SheetEvent event = (SheetEvent) obj;
                this.dispatcher.dispatch(new SheetEventAction(event));
                return Unit.INSTANCE;
        }
    }
}
