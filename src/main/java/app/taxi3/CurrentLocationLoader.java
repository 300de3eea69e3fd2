package app.taxi3;

import Eh.V0_2;

import N7.m0_2;

import android.location.Location;

import androidx.lifecycle.p0_2;

import tormevan.rider.data.taxi.Place;

/**
 * Coroutine body that resets the route and, when the first waypoint has no address, fills it from
 * the current device location.
 */
public final class CurrentLocationLoader extends gh.i_2 implements ph.d_2 {

    public Object scope;

    public final TaxiWhereToGoViewModel viewModel;

    public CurrentLocationLoader(TaxiWhereToGoViewModel taxiWhereToGoViewModel, eh.d_2 continuation) {
        super(2, continuation);
        this.viewModel = taxiWhereToGoViewModel;
    }

    @Override
    public final eh.d_2 create(Object obj, eh.d_2 continuation) {
        CurrentLocationLoader currentLocationLoader = new CurrentLocationLoader(this.viewModel, continuation);
        currentLocationLoader.scope = obj;
        return currentLocationLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CurrentLocationLoader) create((Bh.C_2) obj, (eh.d_2) obj2)).invokeSuspend(Zg.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m0_2.c(obj);
        Bh.C_2 coroutineScope = (Bh.C_2) this.scope;
        TaxiWhereToGoViewModel taxiWhereToGoViewModel = this.viewModel;
        // The reset is launched as a separate child, so it does not delay the address check below.
        Bh.E_2.y(coroutineScope, null, 0, new ResetRouteSuspend(taxiWhereToGoViewModel, null), 3);
        // Only the first waypoint is checked, and a pending update takes precedence, so the
        // current location never overwrites a place being set.
        if (((Place) ah.n.E(taxiWhereToGoViewModel.getWaypoints())).address.length() == 0 && !taxiWhereToGoViewModel.hasPendingUpdate) {
            Location location = (Location) ((V0_2) taxiWhereToGoViewModel.analytics.locationSource.currentLocation).getValue();
            // With no known location yet, nothing is looked up and the first waypoint stays empty.
            if (location != null) {
                i0.d_2.E(taxiWhereToGoViewModel.stateScope, p0_2.i(taxiWhereToGoViewModel), null, new LocationLookupLoader(taxiWhereToGoViewModel, location, null), new ReverseGeocodeSuspend(taxiWhereToGoViewModel, location, null), new ErrorHandlerSuspend(2, null), null, 34);
            }
        }
        return Zg.z_2.a;
    }
}
