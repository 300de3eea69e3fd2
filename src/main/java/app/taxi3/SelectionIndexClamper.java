/*
 * Coroutine body that replaces a negative value in the view model's queryLength flow with the
 * index of the last waypoint, and leaves non-negative values as they are.
 */
package app.taxi3;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

public final class SelectionIndexClamper extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final TaxiWhereToGoViewModel viewModel;

    public SelectionIndexClamper(TaxiWhereToGoViewModel taxiWhereToGoViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = taxiWhereToGoViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SelectionIndexClamper(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectionIndexClamper) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TaxiWhereToGoViewModel taxiWhereToGoViewModel = this.viewModel;
        MutableStateFlow stateFlow = taxiWhereToGoViewModel.queryLength;
        // Example: with three waypoints and a value of -1, the flow becomes 2.
        if (((Number) stateFlow.getValue()).intValue() < 0) {
            // With an empty waypoint list this stores -1, which is still negative.
            stateFlow.setValue(taxiWhereToGoViewModel.getWaypoints().size() - 1);
        }
        return kotlin.Unit.INSTANCE;
    }
}
