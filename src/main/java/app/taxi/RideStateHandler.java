/*
 * Coroutine body that navigates based on the latest collected ride response. A null response, or
 * one with no ride, does nothing. A ride in RideRequested state opens the driver search screen
 * with the ride id, waypoint coordinates and timing data. Rides in three other states open the
 * ride screen after popping the back stack to taxiMainRoute, and all remaining states leave
 * navigation unchanged. BraveVanScreen launches it as an effect, and each run reads rideState
 * once.
 */
package app.taxi;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import app.ui.components.DriverSearchNavigator;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.MutableState;

import androidx.navigation.NavController;

import androidx.navigation.NavOptions;

import app.taxi.TaxiRideRoutes;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import rider.taxi.api.RideStatus;

import tormevan.app.ui.screens.home.taxi.lookingdriver.TaxiLookingDriverArgs;

import tormevan.app.ui.screens.home.taxi.ride.BraveVanArgs;

import tormevan.rider.data.taxi.RidePlace;

import tormevan.rider.data.taxi.BraveVan;

import tormevan.rider.data.taxi.BraveVanResponseSuccess;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;

public final class RideStateHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    public final NavController navController;
    /**
     * Compose state holding the latest BraveVanResponseSuccess, or null; it is read once at the
     * start of each run.
     */
    public final MutableState rideState;

    public RideStateHandler(NavController navController, MutableState rideState, Continuation continuation) {
        super(2, continuation);
        this.navController = navController;
        this.rideState = rideState;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        MutableState state = this.rideState;
        return new RideStateHandler(navController, state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RideStateHandler rideStateHandler = (RideStateHandler) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        rideStateHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        BraveVanResponseSuccess response = (BraveVanResponseSuccess) rideState.getValue();
        Unit unit = Unit.INSTANCE;
        if (response != null) {
            BraveVan ride = response.getRide();
            if (ride == null) {
                return unit;
            }

            RideStatus status = ride.getStatusEnum();
            RideStatus requested = RideStatus.RideRequested;
            NavController navController = this.navController;
            if (status == requested) {
                // Seconds already passed since the ride was requested, passed on together with the
                // response's boot-relative creation time.
                int i = ride.getElapsedSecondsSinceRequested();
                Iterable iterable = (Iterable) ride.getPlaceWaypoints();
                // Presized to the waypoint count when the iterable is a Collection, otherwise to
                // 10; each waypoint becomes one LatLng, in list order.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    RidePlace place = (RidePlace) iterator.next();
                    arrayList.add(place.getCoordinates().toLatLng());
                }
                DriverSearchNavigator.navigate(navController, new TaxiLookingDriverArgs(ride.getId(), arrayList, i, response.getElapsedMillisSinceBootWhenCreated()));
                // Returning here keeps a requested ride from also falling through to the
                // ride-screen navigation below.
                return unit;
            }

            // The value stays -1 only for a null status; ordinals 3, 5 and 6 map to 1, 2 and 3 and
            // lead to the ride screen, and every other ordinal maps to 0 and does nothing. The
            // mapping depends on the declaration order of RideStatus.
            int mapped = -1;
            if (status != null) {
                switch (status.ordinal()) {
                    case 3: mapped = 1; break;
                    case 5: mapped = 2; break;
                    case 6: mapped = 3; break;
                    default: mapped = 0; break;
                }
            }

            if (mapped == 1 || mapped == 2 || mapped == 3) {
                BraveVanArgs args = new BraveVanArgs(ride.getId());
                NavOptions.Builder builder = new NavOptions.Builder();
                String route = "taxiMainRoute";
                if (StringsKt.isBlank(route)) {
                    throw new IllegalArgumentException("Cannot pop up to an empty route");
                }
                // With single-top off, a new ride screen entry is pushed even if one is already on
                // top; restoring saved state is also off.
                builder.setLaunchSingleTop(false);
                builder.setRestoreState(false);
                // Pops the entries above taxiMainRoute, keeping that route itself (inclusive
                // false) and without saving the popped state, before the ride screen is pushed.
                builder.setPopUpTo(route, false, false);
                TaxiRideRoutes.navigateToBraveVan(navController, args, builder.build());
            }
        }
        return unit;
    }
}
