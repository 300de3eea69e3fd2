/*
 * Suspend block taking only a continuation that sets the view model's errorState to true. create
 * binds a new instance to the same view model, invoke runs it once with Unit, and invokeSuspend
 * performs the single write without suspending.
 */
package app.map2;

import kotlin.ResultKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ResetPendingLambda extends SuspendLambda implements Function1<Object, Object> {
    public final VehicleActionsViewModel viewModel;

    public ResetPendingLambda(VehicleActionsViewModel viewModel, Continuation $completion) {
        super(1, $completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Continuation $completion) {
        return new ResetPendingLambda(this.viewModel, $completion);
    }

    @Override
    public final Object invoke(Object completion) {
        ResetPendingLambda lambda = (ResetPendingLambda) create((Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The block cannot suspend, so invoke ignores the result and answers Unit.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failed resume result is rethrown before errorState changes.
        ResultKt.throwOnFailure($result);
        MutableStateFlow errorState = this.viewModel.errorState;
        Boolean value = Boolean.TRUE;
        errorState.setValue(value);
        return Unit.INSTANCE;
    }
}
