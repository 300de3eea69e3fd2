package rent;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.rent.AvailableBookingBody;

import app.preferences.AppPreferencesImpl;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Suspend lambda that builds the request body for an available-booking query from the current
 * draft, the event times and the session's fleet id.
 */
public final class BookingBodyBuilder extends SuspendLambda implements Function1<Object, Object> {
    public final RentalAvailabilityViewModel viewModel;
    public final ReportEvent request;
    public final AppPreferencesImpl session;

    public BookingBodyBuilder(RentalAvailabilityViewModel rentalAvailabilityViewModel, ReportEvent reportEvent, AppPreferencesImpl appPreferences, Continuation continuation) {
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
        RentalAvailabilityViewModel rentalAvailabilityViewModel = this.viewModel;
        // The selected id is read twice and placed in both id slots of the body, so both always
        // carry the same value.
        int selectedId = rentalAvailabilityViewModel.bookingDraft.selectedId;
        Integer firstId = new Integer(selectedId);
        int selectedIdAgain = this.viewModel.bookingDraft.selectedId;
        Integer secondId = new Integer(selectedIdAgain);
        ReportEvent reportEvent = this.request;
        String startsAt = reportEvent.startsAt;
        String endsAt = reportEvent.endsAt;
        int quantity = this.viewModel.bookingDraft.quantity;
        // The draft is read when the lambda runs, not when it was created, so later edits to it
        // are included. 64 is the default mask passed with the body's constructor.
        return new AvailableBookingBody(firstId, secondId, startsAt, endsAt, new Integer(quantity), rentalAvailabilityViewModel.bookingDraft.options, null, this.session.rentalFleetId, null, 64, null);
    }
}
