/*
 * Suspend block that takes only a continuation and sets the view model's loadingState to true.
 * create builds a fresh instance bound to the same view model, invoke runs it once with Unit, and
 * invokeSuspend does the single state write without suspending.
 */
package app.map2;

import kotlin.ResultKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ClearPendingLambda extends SuspendLambda implements Function1<Object, Object> {
    public final VehicleActionsViewModel viewModel;

    public ClearPendingLambda(VehicleActionsViewModel viewModel, Continuation $completion) {
        super(1, $completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Continuation $completion) {
        return new ClearPendingLambda(this.viewModel, $completion);
    }

    @Override
    public final Object invoke(Object completion) {
        ClearPendingLambda lambda = (ClearPendingLambda) this.create((Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend has no suspension point, so its return value is not inspected and invoke
        // always answers Unit.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failed resume result is rethrown here, before loadingState is touched.
        ResultKt.throwOnFailure($result);
        VehicleActionsViewModel viewModel = this.viewModel;
        Boolean value = Boolean.TRUE;
        MutableStateFlow loadingState = viewModel.loadingState;
        loadingState.setValue(value);
        return Unit.INSTANCE;
    }
}
