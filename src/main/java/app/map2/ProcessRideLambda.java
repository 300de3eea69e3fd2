/*
 * Handles one RideResponse on the sharing screen. It commits the pending dialog when any vehicle
 * is on an active ride, and it stores the maximum ride count. It may move the confirm selection to
 * the first vehicle. Last, it navigates to the insufficient-funds screen unless the current route
 * is one of four excluded routes. create puts the response on a fresh instance sharing the view
 * model and vehicleIds; invoke runs it once and returns Unit.
 */
package app.map2;

import app.core.RideRoutesKt;
import kotlin.ResultKt;
import app.navigation.NavigationController;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import tormevan.app.ui.screens.insufficientfunds.InsufficientFundsArgs;
import tormevan.rider.data.vehicle.RideResponse;
import tormevan.rider.data.vehicle.SharingVehicle;
import kotlin.Unit;

public final class ProcessRideLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SharingViewModel viewModel;
    public Object response;
    /**
     * Ids the current confirm selection is checked against; carried unchanged into every instance
     * create builds.
     */
    public final List vehicleIds;

    public ProcessRideLambda(SharingViewModel viewModel, List vehicleIds, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.vehicleIds = vehicleIds;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        ProcessRideLambda lambda = new ProcessRideLambda(this.viewModel, this.vehicleIds, $completion);
        lambda.response = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ProcessRideLambda lambda = (ProcessRideLambda) this.create((RideResponse) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        RideResponse response = (RideResponse) this.response;
        // detects if an active ride exists
        Iterator iterator = ((Iterable) response.getVehicles()).iterator();
        String route = null;
        Object activeVehicle = null;
        // Stops at the first active vehicle; only whether one exists is used afterwards.
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (((SharingVehicle) next).isActiveRide()) {
                activeVehicle = next;
                break;
            }
        }
        SharingViewModel lambda = this.viewModel;
        // if active ride exists, commit pending dialog
        if (activeVehicle != null) {
            SharingViewModel.commitPendingDialog(lambda);
        }
        MutableStateFlow value = lambda.requiredCountState;
        // requiredCountState is overwritten on every response, even when the vehicle list is
        // empty.
        Integer requiredCount = new Integer(response.getMaxRides());
        value.setValue(requiredCount);
        List vehicles = response.getVehicles();
        // A null isCheckingSelection value fails on unboxing; while a selection check runs, the
        // confirm id is left untouched.
        if (!((Collection) vehicles).isEmpty() && !(Boolean) lambda.isCheckingSelection.getValue()) {
            MutableStateFlow confirmRequest = lambda.confirmRequest;
            // The first vehicle's id replaces the confirm id when none is set, or when the current
            // id is not in vehicleIds and there is no reservation.
            if (confirmRequest.getValue() == null
                    || !CollectionsKt.contains((Iterable) vehicleIds, confirmRequest.getValue()) && !lambda.repository.hasReservationTimeLeft()) {
                // Example: confirm id 7, vehicleIds [3, 5], no reservation time left, vehicles
                // starting with id 9 gives confirm 9; with reservation time left it stays 7.
                int id = ((SharingVehicle) CollectionsKt.first(vehicles)).getId();
                Integer selectedId = new Integer(id);
                confirmRequest.setValue(selectedId);
            }
        }
        NavigationController navigation = lambda.navigator;
        NavController navController = navigation.navController;
        // route stays null without a back-stack entry or destination; null is not in the excluded
        // list, so the funds check still applies.
        NavBackStackEntry entry = navController.getCurrentBackStackEntry();
        if (entry != null) {
            NavDestination destination = entry.getDestination();
            if (destination != null) {
                route = destination.getRoute();
            }
        }
        // Matching compares route templates with their placeholder, exactly as returned by
        // getRoute, so the strings must match the registered routes character for character.
        boolean onExcludedRoute = CollectionsKt.contains((Iterable) CollectionsKt.listOf(new String[]{"endRideRoute/{argumentPlaceholder}",
                "cydeZoRoute/{argumentPlaceholder}", "walletRoute/{argumentPlaceholder}",
                "paymentMethodRoute/{argumentPlaceholder}"}), route);
        if (!onExcludedRoute && response.getInsufficientFunds()) {
            // The args carry the response's payment method flow, the fixed source "SHARING" and
            // the amount owed.
            navigation.navigate(RideRoutesKt.createInsufficientFundsRoute(new InsufficientFundsArgs(response.getPaymentMethodFlow(), "SHARING", response.getAmount())));
        }
        return Unit.INSTANCE;
    }
}
