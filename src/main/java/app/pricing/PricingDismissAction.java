/*
 * Zero-argument action that sends the callback a SubscriptionRequested event carrying the state's
 * subscription sub-account id. Both mode values send the same event.
 */
package app.pricing;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PricingDismissAction implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final PricingState state;

    public PricingDismissAction(Function1 function1, PricingState pricingState, int i) {
        this.mode = i;
        this.callback = function1;
        this.state = pricingState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The state must be a Success; otherwise the cast throws ClassCastException before
                // the callback runs.
                this.callback.invoke(new SubscriptionRequested(((Success) this.state).getSubscriptionSubAccountId()));
                return Unit.INSTANCE;
            default:
                this.callback.invoke(new SubscriptionRequested(((Success) this.state).getSubscriptionSubAccountId()));
                return Unit.INSTANCE;
        }
    }
}
