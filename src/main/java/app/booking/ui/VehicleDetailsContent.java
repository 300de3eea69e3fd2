/*
 * Composable content of type (Composer, Int) that redraws the vehicle details section by passing
 * all twenty-eight captured values unchanged to RentCardComponents.vehicleDetails, followed by the
 * composer and two changed masks derived from flagsA and flagsB.
 */
package app.booking.ui;

import tormevan.rider.data.rent.RentalVehicle;

import app.compat.bridge.RentCardComponents;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import tormevan.rider.data.rent.RentVehicleModel;

public final class VehicleDetailsContent implements Function2 {
    /**
     * Each value is final and set once by the constructor, so every run of invoke passes the same
     * arguments.
     */
    public final int capacity;
    public final Function1 onSelect;
    public final String name;
    public final String subtitle;
    public final List features;
    public final int seatCount;
    public final RentalVehicle priceInfo;
    public final boolean isOpen;
    public final boolean isAvailable;
    public final String label;
    public final String code;
    public final String region;
    public final String model;
    public final boolean isActive;
    public final Function1 onRefresh;
    public final RentalDates dateRange;
    /**
     * Passed through as is, so every run of vehicleDetails works on the same view model instance.
     */
    public final BookingViewModel2 viewModel;
    public final String note;
    public final Function1 onDismiss;
    public final Integer minValue;
    public final RentVehicleModel vehicle;
    public final Set tags;
    public final Integer startHour;
    public final Integer endHour;
    public final String footer;
    public final Integer extraHour;
    public final String extraNote;
    public final Integer extraValue;
    /**
     * Masks captured at construction and turned into the two changed arguments on every run.
     */
    public final int flagsA;
    public final int flagsB;

    public VehicleDetailsContent(int capacity, Function1 onSelect, String name, String subtitle, List features, int seatCount, RentalVehicle priceInfo, boolean isOpen, boolean isAvailable, String label, String code, String region, String model, boolean isActive, Function1 onRefresh, RentalDates dateRange, BookingViewModel2 viewModel, String note, Function1 onDismiss, Integer minValue, RentVehicleModel vehicle, Set tags, Integer startHour, Integer endHour, String footer, Integer extraHour, String extraNote, Integer extraValue, int flagsA, int flagsB) {
        this.capacity = capacity;
        this.onSelect = onSelect;
        this.name = name;
        this.subtitle = subtitle;
        this.features = features;
        this.seatCount = seatCount;
        this.priceInfo = priceInfo;
        this.isOpen = isOpen;
        this.isAvailable = isAvailable;
        this.label = label;
        this.code = code;
        this.region = region;
        this.model = model;
        this.isActive = isActive;
        this.onRefresh = onRefresh;
        this.dateRange = dateRange;
        this.viewModel = viewModel;
        this.note = note;
        this.onDismiss = onDismiss;
        this.minValue = minValue;
        this.vehicle = vehicle;
        this.tags = tags;
        this.startHour = startHour;
        this.endHour = endHour;
        this.footer = footer;
        this.extraHour = extraHour;
        this.extraNote = extraNote;
        this.extraValue = extraValue;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * The composer argument must be a Composer or the cast throws; the result is Unit once
     * vehicleDetails returns.
     */
    @Override // lambdas.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming mask is only null-checked; the masks sent come from the captured ones, with
        // bit 1 set on flagsA before updateChangedFlags, so for example flagsA 6 goes in as 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1);
        // flagsB goes through updateChangedFlags without the extra bit.
        int extraChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flagsB);
        // Arguments follow the constructor's order, so adding or moving a parameter must be
        // matched here and in the constructor.
        RentCardComponents.vehicleDetails(this.capacity, this.onSelect, this.name, this.subtitle, this.features, this.seatCount, this.priceInfo, this.isOpen, this.isAvailable, this.label, this.code, this.region, this.model, this.isActive, this.onRefresh, this.dateRange, this.viewModel, this.note, this.onDismiss, this.minValue, this.vehicle, this.tags, this.startHour, this.endHour, this.footer, this.extraHour, this.extraNote, this.extraValue, composer, changedFlags, extraChangedFlags);
        return Unit.INSTANCE;
    }
}
