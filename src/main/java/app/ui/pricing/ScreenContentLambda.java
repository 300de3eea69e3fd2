/*
 * Restart lambda for two composables, CalendarKt.DayRow for kind 0 and MapScreenKt.MapScreenHost
 * for kind 1, with each constructor packing its arguments into shared untyped slots. invoke reads
 * kind and casts the slots back in the layout the matching constructor used, so the type held in
 * first through eighth depends on which constructor ran.
 */
package app.ui.pricing;

import compose.ComposeUtils;
import compose.Composer;

import events.EventSource;

import java.util.List;

import kotlin.jvm.functions.Function1;

import lang.Pair2;
import lang.Unit;

import app.ui.payment.MapScreenKt;

import mapui.MapScope;

import nav.NavBackStackEntry;
import nav.NavController;

import app.map2.SharingViewModel;

public final class ScreenContentLambda implements functions.Function2 {

    /**
     * 0 from the calendar constructor, 1 from the map constructor; any value other than 0 goes to
     * the map branch.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public final Function1 callback;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    public final Object sixth;
    public final Object seventh;

    public final Object eighth;

    /**
     * In kind 0 this is the changed mask, ORed with 1 before use; in kind 1 it is the plain int
     * argument forwarded to MapScreenHost.
     */
    public final int number;

    public ScreenContentLambda(CalendarMonth month, List days, Function1 onSelect, Pair2 firstPair, Pair2 secondPair, Pair2 thirdPair, Pair2 fourthPair, List firstList, List secondList, int changed) {
        this.kind = 0;
        this.first = month;
        this.second = days;
        this.callback = onSelect;
        this.third = firstPair;
        this.fourth = secondPair;
        this.fifth = thirdPair;
        this.sixth = fourthPair;
        this.seventh = firstList;
        this.eighth = secondList;
        this.number = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        switch (this.kind) {
            case 0:
                CalendarMonth month = (CalendarMonth) this.first;
                List days = (List) this.second;
                Function1 onSelect = this.callback;
                Pair2 firstPair = (Pair2) this.third;
                Pair2 secondPair = (Pair2) this.fourth;
                Pair2 thirdPair = (Pair2) this.fifth;
                Pair2 fourthPair = (Pair2) this.sixth;
                List firstList = (List) this.seventh;
                List secondList = (List) this.eighth;
                CalendarKt.DayRow(month, days, onSelect, firstPair, secondPair, thirdPair, fourthPair, firstList, secondList, composer, ComposeUtils.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            default:
                functions.Function0 action = (functions.Function0) this.first;
                // Argument order differs from slot order: seventh and eighth hold the event source
                // and second callback, third to sixth the view model, controller, back stack entry
                // and third callback; the mask here is the constant 1.
                MapScreenKt.MapScreenHost(action, this.number, (MapScope) this.second, this.callback, (EventSource) this.seventh, (Function1) this.eighth, (SharingViewModel) this.third, (NavController) this.fourth, (NavBackStackEntry) this.fifth, (Function1) this.sixth, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The changed argument is not kept; number holds the int argument instead.
     */
    public ScreenContentLambda(functions.Function0 action, int number, MapScope mapScope, Function1 firstCallback, EventSource eventSource, Function1 secondCallback, SharingViewModel sharingViewModel, NavController navController, NavBackStackEntry backStackEntry, Function1 thirdCallback, int changed) {
        this.kind = 1;
        this.first = action;
        this.number = number;
        this.second = mapScope;
        this.callback = firstCallback;
        this.seventh = eventSource;
        this.eighth = secondCallback;
        this.third = sharingViewModel;
        this.fourth = navController;
        this.fifth = backStackEntry;
        this.sixth = thirdCallback;
    }
}
