package app.conversation.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import scheduledride.ScheduledRideViewModel;

/**
 * The scheduled rides sheet's bound reference to ScheduledRideViewModel.onCancelRide, kind 12 of
 * the merged app.map2.CallbackDispatcher: a ride's id opens the dialog that cancels it.
 */
public final class ScheduledRideCancel extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    public ScheduledRideCancel(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object bookingId) {
        ((ScheduledRideViewModel) this.receiver).onCancelRide(((Number) bookingId).intValue());
        return Unit.INSTANCE;
    }
}
