/*
 * Recomposition body that passes twenty captured values to RentCalendar.BookingTimePickers,
 * unchanged and in the same order, together with the composer. The incoming integer is only
 * cast-checked. The flags passed on always come from the fixed constant 2396161 through
 * updateChangedFlags, never from the caller.
 */
package app.velnolia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compat.bridge.RentCalendar;

import java.time.LocalDateTime;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.Pair;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CalendarScreenContent implements Function2 {
    /**
     * All fields are passed through without null checks, including label and the two LocalDateTime
     * values, so null handling rests with BookingTimePickers.
     */
    public final List items;
    public final Function0 onFirstAction;
    public final Function2 onAction;
    public final Pair firstPair;
    public final Pair secondPair;
    public final Pair thirdPair;
    public final Pair fourthPair;
    public final Function0 onSecondAction;
    public final boolean firstFlag;
    public final Integer label;
    public final LocalDateTime firstDateTime;
    public final Function1 firstHandler;
    public final Function1 secondHandler;
    public final LocalDateTime secondDateTime;
    public final Function1 thirdHandler;
    public final Function1 fourthHandler;
    public final boolean secondFlag;
    public final List firstOptions;
    public final List secondOptions;
    public final List thirdOptions;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Because the constant is fixed, this flags value is the same on every call, whatever obj2
        // holds.
        int h0 = RecomposeScopeImplKt.updateChangedFlags(2396161);
        RentCalendar.BookingTimePickers(this.items, this.onFirstAction, this.onAction, this.firstPair, this.secondPair, this.thirdPair, this.fourthPair, this.onSecondAction, this.firstFlag, this.label, this.firstDateTime, this.firstHandler, this.secondHandler, this.secondDateTime, this.thirdHandler, this.fourthHandler, this.secondFlag, this.firstOptions, this.secondOptions, this.thirdOptions, composer, h0);
        return Unit.INSTANCE;
    }

    /**
     * Parameters are stored one-to-one in declaration order, and that order matches the
     * BookingTimePickers call. A new parameter must go in the same position in the constructor,
     * the fields and the call.
     */
    public CalendarScreenContent(List list, Function0 function0, Function2 function2, Pair pair, Pair pair2, Pair pair3, Pair pair4, Function0 function02, boolean z, Integer str, LocalDateTime localDateTime, Function1 function1, Function1 function12, LocalDateTime localDateTime2, Function1 function13, Function1 function14, boolean z2, List list2, List list3, List list4, int flags) {
        this.items = list;
        this.onFirstAction = function0;
        this.onAction = function2;
        this.firstPair = pair;
        this.secondPair = pair2;
        this.thirdPair = pair3;
        this.fourthPair = pair4;
        this.onSecondAction = function02;
        this.firstFlag = z;
        this.label = str;
        this.firstDateTime = localDateTime;
        this.firstHandler = function1;
        this.secondHandler = function12;
        this.secondDateTime = localDateTime2;
        this.thirdHandler = function13;
        this.fourthHandler = function14;
        this.secondFlag = z2;
        this.firstOptions = list2;
        this.secondOptions = list3;
        this.thirdOptions = list4;
    }
}
