/*
 * Suspend lambda that forwards a vehicle pause state update to the ride request fetcher. The event
 * is wrapped in a VehiclePauseUpdate and passed to the CachedFetcher held in rideRequestState.
 */
package app.map2;

import kotlin.ResultKt;

import app.map.VehiclePauseStateUpdatedResult;

import app.fetch.CachedFetcher;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ShowAlertCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public ShowAlertCoroutine(SharingViewModel rideviewmodel, Continuation continuation)
    {
        super(2, continuation);
        viewModel = rideviewmodel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        ShowAlertCoroutine showalertcoroutine = new ShowAlertCoroutine(viewModel, continuation);
        // The VehiclePauseStateUpdatedResult argument is stored here for invokeSuspend.
        showalertcoroutine.state = obj;
        return showalertcoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        ((ShowAlertCoroutine)create((VehiclePauseStateUpdatedResult)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        // throwOnFailure rethrows a failed Result; invoke always passes Unit, so this check
        // passes.
        ResultKt.throwOnFailure(obj);
        VehiclePauseStateUpdatedResult event = (VehiclePauseStateUpdatedResult)state;
        SharingViewModel rideviewmodel = viewModel;
        CachedFetcher fetcher = ((CachedFetcher)rideviewmodel.rideRequestState.getValue());
        // With no fetcher the update is dropped and the lambda still returns TRUE, so the result
        // does not show which case happened.
        if(fetcher != null) {
            fetcher.update(new VehiclePauseUpdate(event));
        }

        return Boolean.TRUE;
    }

    public final SharingViewModel viewModel;
    public Object state;
}
