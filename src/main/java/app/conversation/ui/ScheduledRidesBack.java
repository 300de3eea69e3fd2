package app.conversation.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import scheduledride.ScheduledRideViewModel;

/**
 * The scheduled rides sheet's back press, kind 18 of the merged app.ride.ActionRunner: the sheet
 * closes (ScheduledRideViewModel.onBack pops taxiScheduledRidesRoute).
 */
public final class ScheduledRidesBack implements Function0 {
    public final int kind;
    public final Object payload;

    public ScheduledRidesBack(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((ScheduledRideViewModel) this.payload).onBack();
        return Unit.INSTANCE;
    }
}
