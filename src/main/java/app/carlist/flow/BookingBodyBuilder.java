/*
 * Assembles an AvailableBookingBody for the car list, using an optional zone override, a date
 * range, a day count and the stored rental fleet id. It is a one-shot suspend block: create copies
 * every captured value into a new instance bound to the given continuation, and invoke runs that
 * copy with Unit. invokeSuspend builds the body straight away without suspending, reading zones
 * and add-ons from the owner's carListArgs.
 */
package app.carlist.flow;

import kotlin.ResultKt;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.rent.AvailableBookingBody;

import app.preferences.AppPreferencesImpl;

public final class BookingBodyBuilder extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    public final int $days;
    public final String $from;
    public final AppPreferencesImpl $source;
    public final String $to;
    public final Integer override;
    public final CarListViewModel owner;

    public BookingBodyBuilder(Integer num, CarListViewModel carListViewModel, String str, String str2, int days, AppPreferencesImpl appPreferences, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.override = num;
        this.owner = carListViewModel;
        this.$from = str;
        this.$to = str2;
        this.$days = days;
        this.$source = appPreferences;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        int days = this.$days;
        AppPreferencesImpl appPreferences = this.$source;
        return new BookingBodyBuilder(this.override, this.owner, this.$from, this.$to, days, appPreferences, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((BookingBodyBuilder) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows when the resumed value is a failure result, so the body is only
        // built on a normal start.
        ResultKt.throwOnFailure(obj);
        CarListViewModel carListViewModel = this.owner;
        Integer num = this.override;
        Integer num2 = num;
        // A non-null override is used for both the start and end zone; only when it is null do the
        // two zones come separately from carListArgs. E.g. override 7 gives start 7 and end 7,
        // while null gives getStartZoneId() and getEndZoneId().
        Integer startZoneId = num == null ? carListViewModel.carListArgs.getStartZoneId() : num;
        if (num == null) {
            num2 = carListViewModel.carListArgs.getEndZoneId();
        }
        // The day count is boxed here, add-ons come from the same carListArgs, and the seventh and
        // ninth arguments are passed as null.
        return new AvailableBookingBody(startZoneId, num2, this.$from, this.$to, new Integer(this.$days), carListViewModel.carListArgs.getSelectedAddons(), null, this.$source.getRentalFleetId(), null);
    }
}
