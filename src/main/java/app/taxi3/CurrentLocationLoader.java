/*
 * Coroutine body, run in a CoroutineScope, that resets the route and, when the first waypoint is
 * still untitled, asks for that waypoint to be filled from the device's last known location. It
 * launches ResetRouteSuspend as a child job in the same scope without waiting for it. It then
 * checks the first waypoint's title and the view model's hasPendingUpdate flag. Only after both
 * checks does it read the last location from the analytics flow and hand the lookup and
 * reverse-geocode steps to CoroutineUtils.launchRequest.
 */
package app.taxi3;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

import android.location.Location;

import androidx.lifecycle.ViewModelKt;

import app.coroutines.CoroutineUtils;

import tormevan.rider.data.taxi.Place;

public final class CurrentLocationLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public Object scope;

    public final TaxiWhereToGoViewModel viewModel;

    public CurrentLocationLoader(TaxiWhereToGoViewModel taxiWhereToGoViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = taxiWhereToGoViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        CurrentLocationLoader currentLocationLoader = new CurrentLocationLoader(this.viewModel, continuation);
        // The scope passed to create is kept so invokeSuspend can launch the route reset into it.
        currentLocationLoader.scope = obj;
        return currentLocationLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CurrentLocationLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        TaxiWhereToGoViewModel taxiWhereToGoViewModel = this.viewModel;
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResetRouteSuspend(taxiWhereToGoViewModel, null));
        // first throws NoSuchElementException on an empty waypoint list, so at least one waypoint
        // must exist; the lookup runs only for an empty title with no pending update.
        if (((Place) kotlin.collections.CollectionsKt.first(taxiWhereToGoViewModel.getWaypoints())).getTitle().length() == 0 && !taxiWhereToGoViewModel.hasPendingUpdate) {
            Location location = (Location) ((MutableStateFlow) taxiWhereToGoViewModel.analytics.getLastLocationMutable()).getValue();
            // With no last location yet, nothing is requested and the first waypoint stays
            // untitled.
            if (location != null) {
                CoroutineUtils.launchRequest(taxiWhereToGoViewModel.stateScope, ViewModelKt.getViewModelScope(taxiWhereToGoViewModel), null, new LocationLookupLoader(taxiWhereToGoViewModel, location, null), new ReverseGeocodeSuspend(taxiWhereToGoViewModel, location, null), new ErrorHandlerSuspend(2, null), null, 34);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
