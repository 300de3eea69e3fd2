/*
 * Suspend lambda with no receiver that builds an AvailableBookingBody. It takes the view model's
 * booking draft, the dates in the given ModelAvailabilityDates and the rental fleet id from app
 * preferences. create copies the three captured references onto a new instance, and invoke runs
 * the body at once. The body returns the built request object rather than Unit, so the caller
 * receives it directly.
 */
package rent;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.rent.AvailableBookingBody;
import tormevan.rider.data.rent.ModelAvailabilityDates;

import app.preferences.AppPreferencesImpl;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BookingBodyBuilder extends SuspendLambda implements Function1<Object, Object> {
    public final RentalAvailabilityViewModel viewModel;
    public final ModelAvailabilityDates request;
    public final AppPreferencesImpl session;

    public BookingBodyBuilder(RentalAvailabilityViewModel rentalAvailabilityViewModel, ModelAvailabilityDates reportEvent, AppPreferencesImpl appPreferences, Continuation continuation) {
        super(1, continuation);
        this.viewModel = rentalAvailabilityViewModel;
        this.request = reportEvent;
        this.session = appPreferences;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new BookingBodyBuilder(this.viewModel, this.request, this.session, continuation);
    }

    @Override
    public final Object invoke(Object completion) {
        return ((BookingBodyBuilder) create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // All draft values are read when the lambda runs, not when it is created, so the body
        // reflects the draft as it is at that moment.
        RentalAvailabilityViewModel rentalAvailabilityViewModel = this.viewModel;
        // The pickup location id is read twice and passed as both the first and the second
        // constructor argument.
        int selectedId = rentalAvailabilityViewModel.bookingDraft.getPickupLocationId();
        Integer firstId = new Integer(selectedId);
        int selectedIdAgain = this.viewModel.bookingDraft.getPickupLocationId();
        Integer secondId = new Integer(selectedIdAgain);
        ModelAvailabilityDates reportEvent = this.request;
        String startsAt = reportEvent.getPickupDate();
        String endsAt = reportEvent.getReturnDate();
        // The draft's model id goes in as the fifth argument; addons come from the same draft, and
        // the two remaining arguments are null.
        int quantity = this.viewModel.bookingDraft.getModelId();
        return new AvailableBookingBody(firstId, secondId, startsAt, endsAt, new Integer(quantity), rentalAvailabilityViewModel.bookingDraft.getSelectedAddons(), null, this.session.getRentalFleetId(), null);
    }
}
