/*
 * Coroutine block that takes an EmptyValue, ignores it, sets the view model's isRefreshing state
 * to false and returns true. Each invoke builds a fresh instance through create before the body
 * runs.
 */
package app.map2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearPendingFlag extends SuspendLambda implements Function2<EmptyValue, Continuation<? super Boolean>, Object> {

    public final SharingViewModel viewModel;

    public ClearPendingFlag(SharingViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> completion) {
        return new ClearPendingFlag(this.viewModel, completion);
    }

    @Override
    public final Object invoke(EmptyValue emptyValue, Continuation<? super Boolean> continuation) {
        return ((ClearPendingFlag) create(emptyValue, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // With isRefreshing reset, a later ReserveEndAlert run that finds no Reservation shows no
        // reservation-ended alert, because that alert needs the flag to be true.
        this.viewModel.isRefreshing.setValue(Boolean.FALSE);
        return Boolean.TRUE;
    }
}
