/*
 * Collects a flow into one shared MutableState, and kind picks how each emitted value updates it.
 * Kind 0 copies ReactionTestState values straight into the state. Kind 1 passes a PaymentResult,
 * and any other kind a Stripe payment sheet model value, to a handler that receives the state.
 * Those handlers run through CoroutineLauncher.withContext on DispatcherHolder.dispatcher.
 */
package app.reaction;

import androidx.compose.runtime.MutableState;

import app.context.GlobalContext;
import app.core.threading.DispatcherHolder;
import app.functions.AppLoggerHolder;
import app.functions.CoroutineLauncher;
import app.payment.ui.PaymentResult;
import app.payment.ui.PaymentResultHandler;
import app.payment.ui.PaymentStateHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class StateCollector implements FlowCollector {
    public final int kind;
    public final MutableState state;

    public StateCollector(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object emit(Object value, Continuation completion) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object unit = Unit.INSTANCE;
        MutableState state = this.state;
        switch (kind) {
            case 0:
                // Values that are not ReactionTestState are dropped and leave the state untouched.
                if (value instanceof ReactionTestState) {
                    state.setValue((ReactionTestState) value);
                }
                return unit;
            case 1:
                {
                    PaymentResult paymentResult = (PaymentResult) value;
                    GlobalContext context = AppLoggerHolder.context;
                    Object result = CoroutineLauncher.withContext(DispatcherHolder.dispatcher, new PaymentResultHandler(paymentResult, state, null), completion);
                    // A suspended withContext returns the COROUTINE_SUSPENDED marker so the
                    // caller's continuation resumes later. Otherwise the handler's result is
                    // discarded and emit completes with Unit.
                    return result == suspended ? result : unit;
                }
            default:
                {
                    com.stripe.android.paymentsheet.model.j_2 model = (com.stripe.android.paymentsheet.model.j_2) value;
                    GlobalContext context = AppLoggerHolder.context;
                    Object result = CoroutineLauncher.withContext(DispatcherHolder.dispatcher, new PaymentStateHandler(model, state, null), completion);
                    return result == suspended ? result : unit;
                }
        }
    }
}
