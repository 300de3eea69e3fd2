/*
 * Replays one of four composable calls with a given Composer, chosen by the mode each constructor
 * sets: 0 for RideScreens.showLoadingList, 1 for RentalAvailabilityPaymentKt.PaymentFlow, 2 for
 * RentCardComponents.rentCard and 3 for RideStatusViews.rideStatus. Every constructor puts its ten
 * values into the same ten Object fields with its own mapping, and invoke casts them back per
 * mode. Field names therefore say nothing about what a field holds; only the constructor for that
 * mode does.
 */
package app.settings;

import app.booking.ui.RentalDates;

import app.core.RideStatusViews;

import app.core2.PaymentMethodsHolder;

import app.ui.payment.RentCardComponents;
import app.ui.payment.RentalAvailabilityPaymentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavController;

import ride.ui.RideScreens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ParamContent implements Function2 {
    public final Object source;
    public final Object onFirst;
    public final Object onSecond;
    public final Object onThird;
    public final Object onFourth;
    public final Object onFifth;
    public final Object title;
    public final Object subtitle;
    public final Object onSixth;
    public final Object onSeventh;
    /**
     * Set by the constructor and never changed; invoke sends any value other than 0, 1 or 2 to the
     * mode 3 branch.
     */
    public final int mode;

    /**
     * Mode 0. The trailing changed argument is not stored; invoke derives its own flags.
     */
    public ParamContent(NavController source, Function0 onFirst, Function0 onSecond, Function1 title, Function1 subtitle, Function1 onSixth, Function1 onSeventh, Function0 onThird, Function0 onFourth, Function0 onFifth, int changed) {
        this.mode = 0;
        this.source = source;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.onFifth = onFifth;
        this.title = title;
        this.subtitle = subtitle;
        this.onSixth = onSixth;
        this.onSeventh = onSeventh;
    }

    /**
     * Mode 1: the four Strings go into onThird, onFourth, onFifth and onSeventh, and two callbacks
     * go into onFirst and onSecond, so invoke must cast those fields to String and Function0 for
     * this mode.
     */
    public ParamContent(PaymentMethodsHolder source, String onThird, String onFourth, String onFifth, String onSeventh, Function1 title, Function1 subtitle, Function0 onFirst, Function0 onSecond, Function1 onSixth, int changed) {
        this.mode = 1;
        this.source = source;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.onFifth = onFifth;
        this.onSeventh = onSeventh;
        this.title = title;
        this.subtitle = subtitle;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onSixth = onSixth;
    }

    /**
     * Mode 2 stores Strings, Integers and a RentalDates; subtitle holds an Integer here, though it
     * holds a Function1 in modes 0 and 1.
     */
    public ParamContent(String source, String onFirst, RentalDates onSecond, String onThird, String onFourth, Integer onFifth, Function1 title, Integer subtitle, Integer onSixth, Integer onSeventh, int changed) {
        this.mode = 2;
        this.source = source;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.onFifth = onFifth;
        this.title = title;
        this.subtitle = subtitle;
        this.onSixth = onSixth;
        this.onSeventh = onSeventh;
    }

    /**
     * Mode 3 keeps bookingId in title and error in subtitle, and puts the seven callbacks into
     * onFirst through onSeventh in argument order.
     */
    public ParamContent(app.ui.StringResolver statusText, String bookingId, Function0 onViewReceipt, Function0 onViewMap, String error, Function0 onUnlock, Function0 onEndRide, Function0 onContactSupport, Function0 onOpenSettings, Function0 onTrackRide, int changed) {
        this.mode = 3;
        this.source = statusText;
        this.title = bookingId;
        this.onFirst = onViewReceipt;
        this.onSecond = onViewMap;
        this.subtitle = error;
        this.onThird = onUnlock;
        this.onFourth = onEndRide;
        this.onFifth = onContactSupport;
        this.onSixth = onOpenSettings;
        this.onSeventh = onTrackRide;
    }

    /**
     * The casts in each branch must match what that mode's constructor stored; changing a field in
     * one place without the other gives a ClassCastException when invoke runs. The second argument
     * must be an Integer, but its value is discarded.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer;
        switch (this.mode) {
            case 0:
                composer = (Composer) p1;
                int flags = (Integer) p2;
                // The incoming flags are overwritten by updateChangedFlags(1), so each call uses
                // flags derived from a constant, never from the caller.
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                RideScreens.showLoadingList((NavController) this.source, (Function0) this.onFirst, (Function0) this.onSecond, (Function1) this.title, (Function1) this.subtitle, (Function1) this.onSixth, (Function1) this.onSeventh, (Function0) this.onThird, (Function0) this.onFourth, (Function0) this.onFifth, composer, flags);
                return kotlin.Unit.INSTANCE;
            case 1:
                composer = (Composer) p1;
                flags = (Integer) p2;
                // Mode 1 alone passes 805306369 instead of 1 into updateChangedFlags.
                flags = RecomposeScopeImplKt.updateChangedFlags(805306369);
                RentalAvailabilityPaymentKt.PaymentFlow((PaymentMethodsHolder) this.source, (String) this.onThird, (String) this.onFourth, (String) this.onFifth, (String) this.onSeventh, (Function1) this.title, (Function1) this.subtitle, (Function0) this.onFirst, (Function0) this.onSecond, (Function1) this.onSixth, composer, flags);
                return kotlin.Unit.INSTANCE;
            case 2:
                composer = (Composer) p1;
                flags = (Integer) p2;
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                RentCardComponents.rentCard((String) this.source, (String) this.onFirst, (RentalDates) this.onSecond, (String) this.onThird, (String) this.onFourth, (Integer) this.onFifth, (Function1) this.title, (Integer) this.subtitle, (Integer) this.onSixth, (Integer) this.onSeventh, composer, flags);
                return kotlin.Unit.INSTANCE;
            default:
                composer = (Composer) p1;
                flags = (Integer) p2;
                flags = RecomposeScopeImplKt.updateChangedFlags(1);
                RideStatusViews.rideStatus((app.ui.StringResolver) this.source, (String) this.title, (Function0) this.onFirst, (Function0) this.onSecond, (String) this.subtitle, (Function0) this.onThird, (Function0) this.onFourth, (Function0) this.onFifth, (Function0) this.onSixth, (Function0) this.onSeventh, composer, flags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
