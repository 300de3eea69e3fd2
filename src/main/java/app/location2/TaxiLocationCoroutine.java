/*
 * Coroutine body that, when forceRefresh is false, restarts the view model's location request for
 * the latest known location and then calls onDone. A request still held in locationState is
 * cancelled before the new handle replaces it, so only the newest one is tracked. When
 * forceRefresh is true the body does nothing, and onDone is not called either.
 */
package app.location2;

import android.location.Location;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import coroutines.LiveDataState;
import app.core.threading.RentNavigator;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import requests.CoroutineUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TaxiLocationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean forceRefresh;
    public final RideScreenState viewModel;
    public final RentNavigator locationRequest;
    public final Function0 onDone;

    public TaxiLocationCoroutine(boolean forceRefresh, RideScreenState viewModel, RentNavigator locationRequest, Function0 onDone, Continuation continuation) {
        super(2, continuation);
        this.forceRefresh = forceRefresh;
        this.viewModel = viewModel;
        this.locationRequest = locationRequest;
        this.onDone = onDone;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TaxiLocationCoroutine(this.forceRefresh, this.viewModel, this.locationRequest, this.onDone, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((TaxiLocationCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (!this.forceRefresh) {
            RideScreenState homeViewModel = this.viewModel;
            // Reads the current value of the location source's state flow once; later updates are
            // not observed by this coroutine.
            Location location = (Location) ((MutableStateFlow) homeViewModel.events.locationSource.flow).getValue();
            // With no location yet, no request is sent, but onDone still runs below.
            if (location != null) {
                RideScreenState homeViewModel2 = this.viewModel;
                LiveDataState liveDataState = homeViewModel2.locationState;
                // Null means no earlier request is tracked, so there is nothing to cancel.
                if (liveDataState != null) {
                    liveDataState.cancel(null);
                }
                // The stored handle is what the next run cancels; the captured location goes to
                // TaxiTabClickHandler and failures go to TaxiStatusErrorHandler.
                homeViewModel2.locationState = CoroutineUtils.launchRequest(homeViewModel2.coroutineScope, this.locationRequest, null, new TaxiTabClickHandler(homeViewModel2, location, null), new TaxiStatusErrorHandler(homeViewModel2, null), null, null, 50);
            }
            this.onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
