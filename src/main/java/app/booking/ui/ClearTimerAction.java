/*
 * A one-argument suspend lambda that, when run, sets the view model's rentalStep state flow to 2
 * and finishes without suspending.
 */
package app.booking.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ClearTimerAction extends SuspendLambda implements Function1<Object, Object> {
    public final BookingViewModel2 $this_clearTimerAction;

    public ClearTimerAction(BookingViewModel2 rentViewModel, Continuation collector) {
        super(1, collector);
        this.$this_clearTimerAction = rentViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ClearTimerAction(this.$this_clearTimerAction, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        ClearTimerAction clearTimerAction = (ClearTimerAction) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        clearTimerAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown here before rentalStep is touched.
        ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.flow.MutableStateFlow stateFlowHolder = this.$this_clearTimerAction.rentalStep;
        Integer integer = new Integer(2);
        stateFlowHolder.setValue(integer);
        return Unit.INSTANCE;
    }
}
