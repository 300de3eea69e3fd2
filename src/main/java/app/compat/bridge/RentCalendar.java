package app.compat.bridge;

import androidx.compose.runtime.Composer;

import app.ui.payment.RentCalendarKt;

import java.time.LocalDateTime;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls of the rental calendar's Kotlin composables (app/ui/payment/RentCalendar.kt) for compiled
 * Compose, which passes the composer itself and one changed-flags word.
 */
public final class RentCalendar {
    private RentCalendar() {
    }

    /**
     * The calendar body: the month list with its ranges, the pickup and return time pickers and
     * the confirm button, in BookingTimePickers' order; its twenty parameters take two
     * changed-flags words, which are passed as unknown.
     */
    public static void BookingTimePickers(List months, Function0 navigateBack, Function2 onDateClick, Pair selectedRange, Pair bookedRange, Pair minRange, Pair maxRange, Function0 onConfirm, boolean loading, Integer bookingId, LocalDateTime startTime, Function1 onStartHourChange, Function1 onStartMinuteChange, LocalDateTime endTime, Function1 onEndHourChange, Function1 onEndMinuteChange, boolean showOverlay, List fullyBookedDates, List partiallyBookedDates, List timeRanges, Composer composer, int changed) {
        RentCalendarKt.BookingTimePickers(months, navigateBack, onDateClick, selectedRange, bookedRange, minRange, maxRange, onConfirm, loading, bookingId, startTime, onStartHourChange, onStartMinuteChange, endTime, onEndHourChange, onEndMinuteChange, showOverlay, fullyBookedDates, partiallyBookedDates, timeRanges, composer, 0, 0);
    }
}
