package app.booking.ui;

import events.EventSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Passes the event source's check result to handleRentalAction; kind 0 sends true, any other kind
 * false.
 */
public final class BooleanSetterAction implements Function0 {
    public final int kind;
    public final BookingViewModel2 this$0;
    public final EventSource $onLocationSelectionRequested;

    public BooleanSetterAction(BookingViewModel2 rentViewModel, EventSource eventSource, int i) {
        this.kind = i;
        this.this$0 = rentViewModel;
        this.$onLocationSelectionRequested = eventSource;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.this$0.handleRentalAction(this.$onLocationSelectionRequested.check(), true);
                return unit;
            default:
                this.this$0.handleRentalAction(this.$onLocationSelectionRequested.check(), false);
                return unit;
        }
    }
}
