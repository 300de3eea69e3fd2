/*
 * Composable lambda that re-renders one of two screens from arguments captured at construction.
 * The fields are typed Object so one class can hold either argument set. The first constructor
 * stores ride-sheet arguments with the caller's mode, and the second stores calendar arguments and
 * fixes the mode at 2. invoke casts each field back to the type its branch needs and passes the
 * composer along.
 */
package app.ride2;

import app.ui.pricing.CalendarKt;
import app.ui.pricing.CalendarMonth;
import base.FunctionBase;
import base.Pair2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import mapview.MapScope;
import ride.ui.RideScreens;
import tormevan.rider.data.taxi.BraveVan;

// dispatchMode 0 and 1 show the ride details sheet, any other mode shows a calendar month.
public final class RideDispatchTask implements Function2 {

    /**
     * Selects the branch invoke takes, so the fields must hold the types that branch casts to, or
     * invoke throws ClassCastException.
     */
    public final int dispatchMode;
    public final Object launcher;
    public final FunctionBase block;
    public final Object onDone;
    public final Object flow;
    public final Object ride;

    public final Object target;
    public final Object source;
    public final List items;

    /**
     * Meant for modes 0 and 1; passing 2 or more here makes invoke read these values as calendar
     * arguments.
     */
    public RideDispatchTask(Function1 launcher, Function1 block, Function0 onDone, Function1 target, MapScope flow, BraveVan ride, List items, Function0 source, int flags, int mode) {
        this.dispatchMode = mode;
        this.launcher = launcher;
        this.block   = block;
        this.onDone  = onDone;
        this.target  = target;
        this.flow    = flow;
        this.ride    = ride;
        this.items       = items;
        this.source  = source;
    }

    /**
     * In this layout the field names no longer describe their contents. launcher holds the
     * CalendarMonth and ride holds the second list. target, onDone, source and flow hold the four
     * Pair2 values in the order CalendarMonthContent receives them.
     */
    public RideDispatchTask(CalendarMonth launcher, Function2 block, Pair2 target, Pair2 onDone, Pair2 source, Pair2 flow, List items, List ride, int flags) {
        this.dispatchMode = 2;
        this.launcher = launcher;
        this.block   = block;
        this.target  = target;
        this.source  = source;
        this.onDone  = onDone;
        this.flow    = flow;
        this.items       = items;
        this.ride    = ride;
    }

    @Override
    public Object invoke(Object composer, Object changedObj) {
        Composer c = (Composer) composer;
        switch (dispatchMode) {
            case 0: {
                ((Integer) changedObj).getClass();
                // The cast just above throws if the second argument is not an Integer; its value
                // is not used further, and the flags passed on come only from updateChangedFlags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                RideScreens.showRideDetailsSheet(
                    (Function1) launcher, (Function1) block, (Function0) onDone,
                    (Function1) target, (MapScope) flow, (BraveVan) ride,
                    items, (Function0) source, c, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) changedObj).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                RideScreens.showRideDetailsSheet(
                    (Function1) launcher, (Function1) block, (Function0) onDone,
                    (Function1) target, (MapScope) flow, (BraveVan) ride,
                    items, (Function0) source, c, changed);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) changedObj).getClass();
                // Same pattern as the sheet branches, but with this branch's own constant given to
                // updateChangedFlags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(0x49209);
                CalendarKt.CalendarMonthContent(
                    (CalendarMonth) launcher, (Function2) block,
                    (Pair2) target, (Pair2) onDone,
                    (Pair2) source, (Pair2) flow,
                    items, (List) ride, c, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
