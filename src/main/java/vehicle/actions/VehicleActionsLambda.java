/*
 * A zero-argument callback whose behaviour depends on kind, with each kind sharing one
 * VehicleActionsStore. Kind 2 opens the reservation screen for the store's vehicle; kinds 0 and 1,
 * and any other value, set the store's stateHolder to null. The reservation route carries its
 * arguments as JSON that is escaped and URL-encoded into the route's placeholder.
 */
package vehicle.actions;

import vehicleactions.VehicleActionsStore;
import app.navigation.NavigateTo;
import app.navigation.NavigationController;

import app.core.RouteArgsKt;


import androidx.navigation.NavOptions;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Moshi.Builder;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.text.StringsKt;

import java.net.URLEncoder;

import tormevan.app.ui.screens.morevehicleactions.MoreVehicleActionsArgs;
import tormevan.app.ui.screens.reservation.ReservationArgs;

public final class VehicleActionsLambda implements Function0 {

    /**
     * Picks the branch in invoke; only 2 does anything other than clearing the state.
     */
    public final int kind;

    public final VehicleActionsStore viewModel;

    public VehicleActionsLambda(VehicleActionsStore viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // URLEncoder.encode declares a checked exception; it is passed on unchecked
        try {
            switch (this.kind) {
                case 0:
                    // null clears the state that FaultStateHandler, IdleStateHandler and
                    // ResetStateHandler set.
                    this.viewModel.stateHolder.setValue(null);
                    return Unit.INSTANCE;
                case 1:
                    this.viewModel.stateHolder.setValue(null);
                    return Unit.INSTANCE;
                case 2:
                    {
                        VehicleActionsStore viewModel = this.viewModel;
                        NavigationController navigationController = viewModel.navigationController;
                        MoreVehicleActionsArgs moreVehicleActionsArgs = viewModel.args;
                        // Vehicle id, name and reservation minutes come from the store's screen
                        // args.
                        ReservationArgs reservationArgs = new ReservationArgs(moreVehicleActionsArgs.getVehicleId(), moreVehicleActionsArgs.getVehicleName(), moreVehicleActionsArgs.getReservationMinutes());
                        NavOptions navOptions = RouteArgsKt.singleTopNavOptions();
                        // A new Moshi builder with no extra adapters is built on each call and
                        // used only to turn ReservationArgs into JSON.
                        Builder jsonConfig = new Builder();
                        // Order matters: % becomes %25 before + becomes %2B, and only then is the
                        // text URL-encoded; doing the + step first would turn its %2B into %252B.
                        // For JSON containing a+b the replacements give a%2Bb and encoding gives
                        // a%252Bb, which replaces the placeholder, matched case-sensitively.
                        String resolveNavigationRoutePlaceholder = StringsKt.replace("reservationRoute/{argumentPlaceholder}", "{argumentPlaceholder}",
                                URLEncoder.encode(StringsKt.replace(StringsKt.replace(jsonConfig.build().adapter(ReservationArgs.class).toJson(reservationArgs), "%",
                                "%25", false), "+", "%2B", false), "utf-8"), false);
                        navigationController.navigate(new NavigateTo(resolveNavigationRoutePlaceholder, navOptions, null));
                        return Unit.INSTANCE;
                    }
                default:
                    this.viewModel.stateHolder.setValue(null);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // rethrow throws the caught throwable itself, so callers see the original exception
            // type.
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable escape without a throws clause at the
     * caller; this method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
