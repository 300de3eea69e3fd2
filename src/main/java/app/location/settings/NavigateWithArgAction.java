/*
 * Function0 callback that picks a behaviour by kind. Kinds 0 and 2 run the wrapped action,
 * serialize the argument with Moshi, escape it and navigate to the ride-history-list or
 * select-fleet route; kind 1 runs the action, opens support and logs an analytics event; any other
 * kind runs the action and opens the wallet. Kind 3 runs nothing itself and hands the location
 * provider a kind-4 copy carrying the same action and argument.
 */
package app.location.settings;

import app.core.SupportRoutes;
import app.core.WalletRoutes;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Moshi.Builder;

import app.navigation.NavigateTo;

import kotlin.Unit;

import androidx.navigation.NavOptions;

import java.net.URLEncoder;

import kotlin.jvm.functions.Function0;

import tormevan.app.ui.screens.fleetselect.SelectFleetArgs;
import tormevan.app.ui.screens.ridehistorylist.RideHistoryListArgs;
import tormevan.app.ui.screens.wallet.WalletArgs;
import tormevan.rider.feature.support.SupportArgs;

import text.StringUtils;

public final class NavigateWithArgAction implements Function0 {
    public final int kind;
    public final LocationPermissionViewModel receiver;
    public final Function0 action;
    public final String argument;

    /**
     * This constructor always yields kind 3; the four-argument one below supplies any other kind.
     */
    public NavigateWithArgAction(LocationPermissionViewModel locationPermissionViewModel, Function0 function0, String str) {
        this.kind = 3;
        this.receiver = locationPermissionViewModel;
        this.action = function0;
        this.argument = str;
    }

    /**
     * Used with an explicit kind, including by case 3 to build the kind-4 instance.
     */
    public NavigateWithArgAction(Function0 function0, LocationPermissionViewModel locationPermissionViewModel, String str, int i) {
        this.kind = i;
        this.action = function0;
        this.receiver = locationPermissionViewModel;
        this.argument = str;
    }

    @Override
    public final Object invoke() {
        // URLEncoder.encode declares a checked exception; it is rethrown unchanged
        try {
            int i = this.kind;
            LocationPermissionViewModel locationPermissionViewModel = this.receiver;
            String str = this.argument;
            switch (i) {
                case 0: {
                    this.action.invoke();
                    RideHistoryListArgs args = new RideHistoryListArgs(str);
                    Builder config = new Builder(0);
                    // The JSON has "%" escaped before "+", since reversing the order would turn
                    // the new %2B into %252B; then URLEncoder encodes it again. For a JSON
                    // fragment a+b this gives a%2Bb, then a%252Bb, which replaces the placeholder,
                    // so one decoding pass yields a%2Bb.
                    String route = StringUtils.replace("rideHistoryListRoute/{argumentPlaceholder}", "{argumentPlaceholder}",
                            URLEncoder.encode(StringUtils.replace(StringUtils.replace(new Moshi(config).adapter(RideHistoryListArgs.class).toJson(args), "%",
                            "%25", false), "+", "%2B", false), "utf-8"), false);
                    NavOptions navOptions = new NavOptions(true, false, -1, false, false, -1, -1, -1, -1);
                    NavigateTo navigateToRideHistoryListRouteWithArgs = new NavigateTo(route, navOptions, null);
                    locationPermissionViewModel.strings.navigate(navigateToRideHistoryListRouteWithArgs);
                    return Unit.INSTANCE;
                }
                case 1:
                    this.action.invoke();
                    locationPermissionViewModel.strings.navigate(SupportRoutes.buildSupportRouteWithArgs(new SupportArgs(str, null, null, 6, null)));
                    // Only this branch logs an event, and it does so after the navigation request.
                    locationPermissionViewModel.analytics.logEvent("SUPPORT_OPENED");
                    return Unit.INSTANCE;
                case 2: {
                    this.action.invoke();
                    SelectFleetArgs args = new SelectFleetArgs(str);
                    Builder config = new Builder(0);
                    // Same pipeline as case 0, with SelectFleetArgs and the select-fleet template.
                    String route = StringUtils.replace("selectFleetRoute/{argumentPlaceholder}", "{argumentPlaceholder}",
                            URLEncoder.encode(StringUtils.replace(StringUtils.replace(new Moshi(config).adapter(SelectFleetArgs.class).toJson(args), "%", "%25",
                            false), "+", "%2B", false), "utf-8"), false);
                    NavOptions navOptions = new NavOptions(true, false, -1, false, false, -1, -1, -1, -1);
                    NavigateTo navigateToSelectFleetRouteWithArgs = new NavigateTo(route, navOptions, null);
                    locationPermissionViewModel.strings.navigate(navigateToSelectFleetRouteWithArgs);
                    return Unit.INSTANCE;
                }
                case 3:
                    // The wrapped action is not run here; the kind-4 instance carries it and the
                    // argument and runs it in the default branch when invoked.
                    locationPermissionViewModel.locationProvider.request(null, new NavigateWithArgAction(this.action, locationPermissionViewModel, str, 4));
                    return Unit.INSTANCE;
                default:
                    this.action.invoke();
                    // Reached by kind 4 and by any kind outside 0 to 3, including negative values.
                    locationPermissionViewModel.strings.navigate(WalletRoutes.walletRouteWithArgs(new WalletArgs(str, false, 2, null)));
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T erases to Throwable, so the cast does nothing at run time and the checked exception leaves
     * invoke unwrapped; the RuntimeException return type lets callers write throw sneakyThrow(t)
     * to end the catch block.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
