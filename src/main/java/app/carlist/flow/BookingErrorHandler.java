/*
 * Handles a Throwable by resetting the owning view model's uiState to a Pair of two nulls. invoke
 * builds a fresh copy bound to the continuation, runs it and answers FALSE whatever the error was.
 */
package app.carlist.flow;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

import kotlin.Unit;

public final class BookingErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CarListViewModel owner;

    public BookingErrorHandler(CarListViewModel carListViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = carListViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new BookingErrorHandler(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((BookingErrorHandler) create((Throwable) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // The result of invokeSuspend is ignored; invoke always returns FALSE.
        return Boolean.FALSE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableStateFlow uiState = this.owner.uiState;
        kotlin.Pair pair = new kotlin.Pair(null, null);
        uiState.getClass();
        // Both halves of the pair are replaced in one setValue, so no reader sees one half cleared
        // and the other still set.
        uiState.setValue(pair);
        return Boolean.FALSE;
    }
}
