/*
 * Coroutine body that copies the current value of a Compose MutableIntState into the view model's
 * countState flow and finishes without suspending. create makes a fresh instance per start with
 * the same captured pair, and invoke runs it at once with Unit as the start value.
 */
package app.location2;

import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TaxiCountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RideScreenState viewModel;
    public final MutableIntState source;

    public TaxiCountCoroutine(RideScreenState viewModel, MutableIntState mutableIntState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.source = mutableIntState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TaxiCountCoroutine(this.viewModel, this.source, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((TaxiCountCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure; on the normal start the argument is Unit and this
        // passes.
        ResultKt.throwOnFailure(obj);
        RideScreenState homeViewModel = this.viewModel;
        MutableIntState mutableIntState = this.source;
        // The value is read when the coroutine runs, not when it was built, so a later change
        // reaches countState only through another start.
        Integer num = new Integer(((IntState) mutableIntState).getIntValue());
        MutableStateFlow stateFlowHolder = homeViewModel.countState;
        stateFlowHolder.setValue(num);
        return Unit.INSTANCE;
    }
}
