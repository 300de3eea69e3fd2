/*
 * Callback that turns screen events into BookingViewModel2 state changes and navigation, with kind
 * choosing the event family. Kind 0 handles a chosen date range, kind 1 handles car list events,
 * and any other kind handles booking events. The two-argument constructor fixes kind 2. In each
 * branch, an event of an unexpected subtype throws NoWhenBranchMatchedException. Every throwable
 * passes through rethrow unchanged.
 */
package app.velnolia;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.booking.BookingEvent;
import app.booking.MaxBookingsReached;
import app.booking.NavigateUpcoming;
import app.booking.SelectBooking;
import app.booking.StartLoading;

import app.booking.ui.BookingViewModel2;
import app.booking.ui.RentalDates;

import app.carlist.flow.CarListCleared;
import app.carlist.flow.CarListEvent;
import app.carlist.flow.CarSelected;

import app.core.ApiErrorNavigation;

import androidx.lifecycle.ViewModelKt;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import kotlin.Unit;

import tormevan.app.ui.screens.rentalavailability.RentalClosestAvailabilityArgs;
import tormevan.core.data.DialogIcon.EmojiDialogIcon;
import tormevan.core.ui.screens.apierror.DialogArgs;
import tormevan.rider.data.rent.Booking;
import tormevan.rider.data.rent.Rental;
import tormevan.rider.data.rent.RentalVehicle;
import tormevan.rider.data.vehicle.Addon;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

public final class BookingNavigationHandler implements Function1 {
    public final int kind;
    public final NavController navController;
    public final BookingViewModel2 viewModel;

    public BookingNavigationHandler(NavController navController, BookingViewModel2 rentViewModel) {
        this.kind = 2;
        this.navController = navController;
        this.viewModel = rentViewModel;
    }

    public BookingNavigationHandler(BookingViewModel2 rentViewModel, NavController navController, int i) {
        this.kind = i;
        this.viewModel = rentViewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    // The cast runs before the instanceof test, so an event of the wrong type
                    // fails with ClassCastException. The test itself only rejects null, because
                    // instanceof is false for null.
                    DateSelected navEvent = (DateSelected) obj;
                    if (!(navEvent instanceof DateSelected)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    RentalDates rentalDates = new RentalDates(navEvent.getStartDate(), navEvent.getEndDate());
                    // isPaused is set before the new range is stored and booking restarts in the
                    // view model scope. The time range and the selected slot receive the same
                    // RentalDates object.
                    this.viewModel.isPaused = true;
                    this.viewModel.timeRange.setValue(rentalDates);
                    this.viewModel.selectedTimeSlot.setValue(rentalDates);
                    this.viewModel.startBooking(ViewModelKt.getViewModelScope(this.viewModel));
                    // The route passed is the pattern with its placeholder still in it, not a
                    // filled-in route.
                    app.compat.calls.NavController.popBackStack(this.navController, "calendarRoute/{argumentPlaceholder}", true);
                    return Unit.INSTANCE;
                case 1:
                    CarListEvent navEvent2 = (CarListEvent) obj;
                    if (navEvent2 instanceof CarListCleared) {
                        // Clearing the car list also clears rentalError before the car list route
                        // is left.
                        this.viewModel.rentalError.setValue(null);
                        app.compat.calls.NavController.popBackStack(this.navController, "carListRoute/{argumentPlaceholder}", true);
                    } else if (!(navEvent2 instanceof CarSelected)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    } else {
                        CarSelected carSelected = (CarSelected) navEvent2;
                        // The args are turned into JSON with a new Moshi instance. Then % becomes
                        // %25 and + becomes %2B, the result is URL encoded, and it replaces
                        // {argumentPlaceholder} in the destination route. For example, a fragment
                        // a+b% becomes a%2Bb%25, and URLEncoder then gives a%252Bb%2525.
                        com.squareup.moshi.Moshi.Builder appJson = new com.squareup.moshi.Moshi.Builder();
                        app.compat.calls.NavController.navigate(this.navController,
                                kotlin.text.StringsKt.replace("rentalClosestAvailabilityRoute/{argumentPlaceholder}",
                                "{argumentPlaceholder}",
                                URLEncoder.encode(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(appJson.build()
                                .adapter(RentalClosestAvailabilityArgs.class).toJson(carSelected.args), "%", "%25", false), "+",
                                "%2B", false), "utf-8"), false),
                                new NavOptions(true, false, -1, false, false, -1, -1, -1, -1), 4);
                    }
                    return Unit.INSTANCE;
                default:
                    BookingEvent navEvent3 = (BookingEvent) obj;
                    // NavigateUpcoming only pops the upcoming bookings route and leaves view model
                    // state untouched.
                    if (navEvent3 instanceof NavigateUpcoming) {
                        app.compat.calls.NavController.popBackStack(this.navController, "rentalUpcomingBookingsRoute", true);
                    } else {
                        BookingViewModel2 rentViewModel = this.viewModel;
                        MutableStateFlow pendingZone = rentViewModel.pendingZone;
                        // StartLoading sets pendingZone to true and invalidates the poller before
                        // popping.
                        if (navEvent3 instanceof StartLoading) {
                            pendingZone.setValue(Boolean.TRUE);
                            rentViewModel.poller.invalidate();
                            app.compat.calls.NavController.popBackStack(this.navController, "rentalUpcomingBookingsRoute", true);
                        } else if (navEvent3 instanceof SelectBooking) {
                            SelectBooking selectBooking = (SelectBooking) navEvent3;
                            Booking booking = selectBooking.getBooking();
                            Rental rental = booking.getRental();
                            rentViewModel.pendingRequest.setValue(rental);
                            RentalVehicle vehicle = booking.getVehicle();
                            rentViewModel.currentVehicle.setValue(vehicle);
                            MutableStateFlow stateFlowHolder = rentViewModel.returnZoneIds;
                            // The current returnZoneIds list is joined with the booking's addons,
                            // then deduplicated by addon id through a LinkedHashMap. A later addon
                            // with the same id replaces the earlier value but keeps the earlier
                            // position. For example, [A(1), B(2)] plus [C(2)] gives [A(1), C(2)].
                            ArrayList combined = (ArrayList) kotlin.collections.CollectionsKt.plus((Collection) stateFlowHolder.getValue(), (Iterable) selectBooking.getAddons());
                            int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(combined, 10));
                            // The map capacity never drops below 16, even for a short combined
                            // list.
                            LinkedHashMap linkedHashMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                            for (Object element : combined) {
                                Addon addon = (Addon) element;
                                linkedHashMap.put(addon.getId(), element);
                            }
                            stateFlowHolder.setValue(kotlin.collections.CollectionsKt.toList((Iterable) linkedHashMap.values()));
                            // selectedZone and pendingZone are updated only after the rental,
                            // vehicle and merged addons are stored.
                            rentViewModel.selectedZone.setValue(rental.getId());
                            pendingZone.setValue(Boolean.FALSE);
                            app.compat.calls.NavController.popBackStack(this.navController, "rentalUpcomingBookingsRoute", true);
                        } else if (navEvent3 instanceof MaxBookingsReached) {
                            // MaxBookingsReached opens an API error dialog built from the two
                            // message keys and an emoji icon. It does not pop the upcoming route.
                            EmojiDialogIcon icon = new EmojiDialogIcon(null, "\u26a0\ufe0f",
                                    0, 5, null);
                            ApiErrorNavigation.navigateToApiError(this.navController,
                                    new DialogArgs(null, "rental.multiple.booking.max.count.reached.message", icon,
                                    null, "rental.multiple.booking.max.count.reached.title", null, null, null,
                                    false, null, false, null, 4073, null));
                        } else {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from URLEncoder) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
