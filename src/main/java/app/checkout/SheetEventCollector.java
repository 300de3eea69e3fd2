/*
 * Applies each PaymentEvent passed to it to the SheetViewModel reachable through the stored
 * SheetLifecycleViewModel. Result events are first reported to the event sink. Every event kind is
 * then turned into a new SheetState and written with a compare-and-set retry loop. Result events
 * cover success, failure and cancellation, while ProcessingStarted and ProcessingReset only change
 * state. Any other event or result type throws UnexpectedBranchException.
 */
package app.checkout;

import app.functions.UnexpectedBranchException;

import app.ui.state.ConfigBundle;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

import app.ui.payment.ValueMapper;

import com.stripe.android.paymentsheet.model.PaymentSelection;

import app.payment.ui.CompletedMarker;
import app.payment.ui.DefaultMarker;
import app.payment.ui.IdleMarker;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.paymentsheet.embedded.EmbeddedSelectionStore;

import app.events.PaymentCanceled;
import app.events.PaymentEvent;
import app.events.PaymentFailed;
import app.events.PaymentResult;
import app.events.PaymentResultEvent;
import app.events.PaymentSucceeded;
import app.events.ProcessingReset;
import app.events.ProcessingStarted;

import app.tracking.FailureReason;
import app.tracking.PaymentSelectionSink;
import app.tracking.PaymentSheetEventSink;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SheetEventCollector extends SuspendLambda implements Function2 {
    public Object event;
    public final SheetLifecycleViewModel lifecycleViewModel;

    public SheetEventCollector(SheetLifecycleViewModel lifecycleViewModel, Continuation completion) {
        super(2, completion);
        this.lifecycleViewModel = lifecycleViewModel;
    }

    @Override
    public final Continuation create(Object event, Continuation completion) {
        SheetEventCollector collector = new SheetEventCollector(this.lifecycleViewModel, completion);
        collector.event = event;
        return collector;
    }

    @Override
    public final Object invoke(Object event, Object completion) {
        return ((SheetEventCollector)this.create(((PaymentEvent)event), ((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PaymentEvent paymentEvent = (PaymentEvent)this.event;
        SheetViewModel sheetViewModel = this.lifecycleViewModel.sheetViewModel;
        MutableStateFlow stateFlowHolder = sheetViewModel.stateFlow;
        Object object;
        SheetState nextState;
        // Set after the first pass, so a retry of the loop recomputes the state but never calls
        // the sink twice for one event.
        boolean reported = false;
        // Retry until the new state is applied on top of the latest one.
        do {
            Object value;
            // object keeps the exact value read, which compareAndSet compares against at the
            // bottom of the loop.
            object = value = stateFlowHolder.getValue();
            SheetState sheetState = (SheetState)value;
            boolean isResult = paymentEvent instanceof PaymentResultEvent;
            // Declared inside the loop, so each attempt starts from false.
            boolean enabled = false;
            EmbeddedSelectionStore embeddedSelectionStore = sheetViewModel.stateHolder;
            if(isResult) {
                PaymentResultEvent resultEvent = (PaymentResultEvent)paymentEvent;
                // The selection current at report time is passed to the sink along with the
                // outcome.
                PaymentSelection selection = (PaymentSelection)((MutableStateFlow)embeddedSelectionStore.selectionFlow.source).getValue();
                PaymentResult paymentResult = resultEvent.result;
                boolean succeeded = paymentResult instanceof PaymentSucceeded;
                PaymentSheetEventSink eventHandler = sheetViewModel.eventHandler;
                if(succeeded) {
                    PaymentSucceeded success = (PaymentSucceeded)paymentResult;
                    if(!reported) {
                        ((PaymentSelectionSink)eventHandler).onPaymentSucceeded(selection, success.details);
                    }
                }
                else if(paymentResult instanceof PaymentFailed) {
                    // A failure that maps to no FailureReason is not reported, but the state below
                    // is still updated.
                    FailureReason reason = ValueMapper.toUiValue(((PaymentFailed)paymentResult));
                    if(reason != null && !reported) {
                        ((PaymentSelectionSink)eventHandler).onPaymentFailed(selection, reason);
                    }
                }
                else if(!(paymentResult instanceof PaymentCanceled)) {
                    // Cancellation gets no report. Any result type other than the three known ones
                    // throws before the state changes.
                    throw new UnexpectedBranchException(0);
                }

                reported = true;
                if(succeeded) {
                    // Success clears the enabled flag and shows CompletedMarker.
                    nextState = SheetState.copyWith(sheetState, null, false, CompletedMarker.INSTANCE, false, null, null, 57);
                }
                else {
                    boolean failed = paymentResult instanceof PaymentFailed;
                    ConfigBundle selectionFlow = embeddedSelectionStore.selectionFlow;
                    // Failure and cancellation both return to an IdleMarker and re-enable only if
                    // a selection is still present. Failure also carries the PaymentFailed message
                    // into the new state. For example, a failed payment with a selection present
                    // leaves the flag true, and with none it stays false.
                    if(failed) {
                        IdleMarker idleMarker = new IdleMarker();
                        if(((MutableStateFlow)selectionFlow.source).getValue() != null) {
                            enabled = true;
                        }

                        nextState = SheetState.copyWith(sheetState, null, enabled, idleMarker, false, ((PaymentFailed)paymentResult).message, null, 33);
                    }
                    else {
                        // Repeats a condition already ruled out by the result check above.
                        if(!(paymentResult instanceof PaymentCanceled)) {
                            throw new UnexpectedBranchException(0);
                        }

                        IdleMarker idleMarker = new IdleMarker();
                        if(((MutableStateFlow)selectionFlow.source).getValue() != null) {
                            enabled = true;
                        }

                        nextState = SheetState.copyWith(sheetState, null, enabled, idleMarker, false, null, null, 33);
                    }
                }
            }
            else if(paymentEvent instanceof ProcessingStarted) {
                // ProcessingStarted clears the enabled flag, shows DefaultMarker and passes true
                // where the other branches pass false.
                nextState = SheetState.copyWith(sheetState, null, false, DefaultMarker.INSTANCE, true, null, null, 33);
            }
            else {
                if(!(paymentEvent instanceof ProcessingReset)) {
                    throw new UnexpectedBranchException(0);
                }

                // ProcessingReset goes back to an IdleMarker and is enabled only when a selection
                // exists, like a cancellation.
                IdleMarker idleMarker = new IdleMarker();
                if(((MutableStateFlow)embeddedSelectionStore.selectionFlow.source).getValue() != null) {
                    enabled = true;
                }

                nextState = SheetState.copyWith(sheetState, null, enabled, idleMarker, false, null, null, 49);
            }
        }
        while(!stateFlowHolder.compareAndSet(object, nextState));

        return Unit.INSTANCE;
    }
}
