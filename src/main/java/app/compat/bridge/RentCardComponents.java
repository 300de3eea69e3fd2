package app.compat.bridge;

import androidx.compose.runtime.Composer;

import app.booking.ui.BookingViewModel2;
import app.booking.ui.RentalDates;
import app.ui.payment.RentCardComponentsKt;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.rent.RentVehicleModel;
import tormevan.rider.data.rent.RentalVehicle;

/**
 * Calls of the rent card's Kotlin composables (app/ui/payment/RentCardComponents.kt) for compiled
 * Compose, which passes the composer itself and fewer changed-flags words than the functions take:
 * only the word's force bit is passed on, the other parameters' flags as unknown.
 */
public final class RentCardComponents {
    private RentCardComponents() {
    }

    /** The card's header, RentCardStatus, in its order. */
    public static void vehicleCard(Integer bookingId, String userAlias, RentalVehicle vehicleInfo, RentVehicleModel vehicleType, float animValue, boolean isHistory, boolean isReceiptAvailable, boolean isSymbolActive, int vehicleState, Function1 onSymbolToggle, Integer reservationId, Function1 onInfoClick, Composer composer, int changed) {
        RentCardComponentsKt.RentCardStatus(bookingId, userAlias, vehicleInfo, vehicleType, animValue, isHistory, isReceiptAvailable, isSymbolActive, vehicleState, onSymbolToggle, reservationId, onInfoClick, composer, changed & 1, 0);
    }

    /** The card's body, RentCardBody, in its order. */
    public static void vehicleDetails(int cardIndex, Function1 onPeekHeightChanged, String rentStatus, String headerTitle, List options, int vehicleState, RentalVehicle vehicleInfo, boolean isLockVisible, boolean isLocked, String summaryTitle, String summaryPrice, String summaryNote, String bookedReference, boolean isReportVisible, Function1 onAction, RentalDates rentalDates, BookingViewModel2 viewModel, String sheetTitle, Function1 onViewModelEvent, Integer reservationId, RentVehicleModel vehicleModel, Set selectedOptions, Integer bookingId, Integer selectedOptionId, String pickupAddress, Integer rentableId, String returnAddress, Integer maxDuration, Composer composer, int changed, int changed1) {
        RentCardComponentsKt.RentCardBody(cardIndex, onPeekHeightChanged, rentStatus, headerTitle, options, vehicleState, vehicleInfo, isLockVisible, isLocked, summaryTitle, summaryPrice, summaryNote, bookedReference, isReportVisible, onAction, rentalDates, viewModel, sheetTitle, onViewModelEvent, reservationId, vehicleModel, selectedOptions, bookingId, selectedOptionId, pickupAddress, rentableId, returnAddress, maxDuration, composer, changed & 1, 0, 0);
    }
}
