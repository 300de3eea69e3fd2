/*
 * Runs as a coroutine lambda for each PaymentSelection passed to it and recomputes the enabled
 * flag in SheetViewModel's shared stateFlow. create() copies the selection into a fresh instance,
 * and invoke() builds that instance and runs invokeSuspend() at once. invokeSuspend() writes the
 * flag with a compare-and-set retry loop, so concurrent writers to the same flow don't lose each
 * other's updates.
 */
package app.checkout;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.stripe.android.paymentsheet.model.PaymentSelection;

import kotlin.ResultKt;

import app.payment.ui.StateOverride;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SelectionStateUpdater extends SuspendLambda implements Function2 {
    public Object selection;
    public final SheetViewModel viewModel;

    public SelectionStateUpdater(SheetViewModel viewModel, Continuation completion) {
        this.viewModel = viewModel;
        super(2, completion);
    }

    @Override
    public final Continuation create(Object selection, Continuation completion) {
        SelectionStateUpdater updater = new SelectionStateUpdater(this.viewModel, completion);
        updater.selection = selection;
        return updater;
    }

    @Override
    public final Object invoke(Object selection, Object completion) {
        return ((SelectionStateUpdater)this.create(((PaymentSelection)selection), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(result);
        PaymentSelection selection = (PaymentSelection)this.selection;
        SheetViewModel viewModel = this.viewModel;
        // Reads the current state, derives the new one and starts over from a fresh read whenever
        // another writer changed the flow in between.
        while(true) {
            MutableStateFlow stateFlow = viewModel.stateFlow;
            Object value = stateFlow.getValue();
            SheetState currentState = (SheetState)value;
            // Re-read on every attempt, so a change to the override between retries is picked up.
            // Example with no override: a selection while nothing is processing yields true, the
            // same selection while processing yields false, and a null selection yields false.
            StateOverride pendingSelection = viewModel.pendingSelection;
            // An override decides the flag; otherwise a selection is needed while nothing is processing.
            boolean z = pendingSelection != null ? pendingSelection.enabled : selection != null && !currentState.processing;
            // z goes into the enabled position of copyWith. compareAndSet succeeds only if the
            // flow still holds the value read above; otherwise the loop repeats.
            if(stateFlow.compareAndSet(value, SheetState.copyWith(currentState, null, z, null, false, null, null, 61))) {
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
