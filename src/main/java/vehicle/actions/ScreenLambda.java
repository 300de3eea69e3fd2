/*
 * Holds the arguments of a MoreVehicleActionsUi.render call and replays them when invoked with a
 * Composer and an int. invoke reads and discards the int and passes every stored value through
 * unchanged, except the changed flags, which it recomputes on each call.
 */
package vehicle.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.core.MoreVehicleActionsUi;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {

    public final int kind;

    public final long time;

    public final String label;

    public final boolean showBanner;

    public final boolean showHeader;

    public final boolean dismissable;

    public final boolean fullScreen;

    public final Function0 onAction;

    /**
     * The changed flags from the first call; invoke ORs them with 1 before updateChangedFlags.
     */
    public final int changed;

    /**
     * Passed to render unchanged on every invoke.
     */
    public final int defaults;

    public ScreenLambda(int kind, long time, String label, boolean showBanner, boolean showHeader, boolean dismissable, boolean fullScreen, Function0 onAction, int changed, int defaults) {
        this.kind = kind;
        this.time = time;
        this.label = label;
        this.showBanner = showBanner;
        this.showHeader = showHeader;
        this.dismissable = dismissable;
        this.fullScreen = fullScreen;
        this.onAction = onAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting the lowest bit comes before updateChangedFlags, so a stored changed of 6 goes in
        // as 7 and a stored 7 stays 7.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function0 onAction = this.onAction;
        int defaults = this.defaults;
        MoreVehicleActionsUi.render(this.kind, this.time, this.label, this.showBanner, this.showHeader, this.dismissable, this.fullScreen, onAction, composer, updatedFlags, defaults);
        return Unit.INSTANCE;
    }
}
