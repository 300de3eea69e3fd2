/*
 * A suspend lambda that takes each DateField it receives and writes it into the view model's
 * shared UI state. create makes a fresh instance bound to the same view model with the field
 * stored in input, invoke runs that instance at once, and invokeSuspend performs the update
 * without ever suspending.
 */
package app.startup2;

import kotlin.ResultKt;
import app.ui.state.StateFlowHolder;

import app.forms.DateField;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class StateUpdateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final /* synthetic */ PaymentSheetLayoutViewModel holder;

    public StateUpdateCollector(PaymentSheetLayoutViewModel paymentSheetLayoutViewModel, Continuation continuation) {
        super(2, continuation);
        this.holder = paymentSheetLayoutViewModel;
    }

    @Override // coroutine.impl.ArityLambda
    public final Continuation create(Object obj, Continuation continuation) {
        StateUpdateCollector stateUpdateCollector = new StateUpdateCollector(this.holder, continuation);
        stateUpdateCollector.input = obj;
        return stateUpdateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a DateField, or this cast throws before any state changes.
        StateUpdateCollector stateUpdateCollector = (StateUpdateCollector) create((DateField) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        stateUpdateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override // coroutine.impl.ArityLambda
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        // A failed resume value is rethrown here, before the UI state is touched.
        ResultKt.throwOnFailure(obj);
        DateField dateField = (DateField) this.input;
        StateFlowHolder stateFlowHolder = this.holder.uiState;
        // Retries until compareAndSet succeeds, so a change made by another writer between the
        // read and the write is not overwritten; each retry rebuilds the copy from the latest
        // value read.
        do {
            obj2 = stateFlowHolder.getValue();
        } while (!stateFlowHolder.compareAndSet(obj2, PaymentFormUiState.copy((PaymentFormUiState) obj2, null, null, false, null, null, null, dateField, null, 1535)));
        return Unit.INSTANCE;
    }
}
