/*
 * Function0 callback that picks a behaviour by kind. Kinds 0, 1 and 2 run the wrapped action, then
 * navigate to the wallet, profile or current-fleet route; kind 3 runs nothing itself and passes
 * the location provider a kind-4 copy as its second argument; any other kind runs the action and
 * opens subscriptions.
 */
package app.location.settings;

import app.core.NavigationProvider;

import app.ui.payment.SubscriptionsNavigation;

import app.navigation.NavigateTo;

import kotlin.Unit;

import androidx.navigation.NavOptions;

import network.FleetRoutes;

import kotlin.jvm.functions.Function0;

import tormevan.app.ui.screens.subscriptions.SubscriptionArgs;

public final class NavigationAction implements Function0 {

    /**
     * Only 0 to 3 have their own case; every other value, negative ones included, takes the
     * subscriptions branch.
     */
    public final int kind;
    public final LocationPermissionViewModel receiver;
    public final Function0 action;

    /**
     * Both constructors store the same three fields and differ only in parameter order.
     */
    public NavigationAction(LocationPermissionViewModel receiver, Function0 function0, int i) {
        this.kind = i;
        this.receiver = receiver;
        this.action = function0;
    }

    public NavigationAction(Function0 function0, LocationPermissionViewModel receiver, int i) {
        this.kind = i;
        this.action = function0;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        LocationPermissionViewModel locationPermissionViewModel = this.receiver;
        switch (i) {
            case 0:
                this.action.invoke();
                NavigateTo navigateToWalletRoute = NavigationProvider.walletRoute();
                locationPermissionViewModel.strings.navigate(navigateToWalletRoute);
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                locationPermissionViewModel.strings.navigate(new NavigateTo("profileRoute", new NavOptions(true, false, -1, false, false, -1, -1, -1, -1), null));
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                NavigateTo navigateToCurrentFleetRoute = FleetRoutes.currentFleetRoute();
                locationPermissionViewModel.strings.navigate(navigateToCurrentFleetRoute);
                return Unit.INSTANCE;
            case 3:
                // The action is deferred: the kind-4 instance holds it and runs it in the default
                // branch whenever invoked.
                locationPermissionViewModel.locationProvider.request(null, new NavigationAction(this.action, locationPermissionViewModel, 4));
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                NavigateTo navigateToSubscriptionsRoute = SubscriptionsNavigation.buildSubscriptionsRoute(new SubscriptionArgs(null, 1, null));
                locationPermissionViewModel.strings.navigate(navigateToSubscriptionsRoute);
                return Unit.INSTANCE;
        }
    }
}
