/*
 * Captures the thirteen arguments of RideScreens.showRideSheet so they can be replayed with a
 * Composer, as a restart lambda does. invoke checks that the second argument is a non-null Integer
 * but otherwise ignores it, and it always passes the same flags. StateContent calls the same
 * function from inside composition.
 */
package app.settings;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import androidx.compose.material3.ColorScheme;

import androidx.navigation.NavController;

import ride.ui.RideScreens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ScaffoldContent implements Function2 {
    public final NavController uiState;
    public final EmailConfig config;
    public final ColorScheme colors;
    public final Function3 bodyContent;
    public final Function1 onBack;
    public final Function1 onForward;
    public final Function2 topBar;
    public final Function1 onRefresh;
    public final Function0 fab;
    public final Function0 snackbar;
    public final Function0 drawer;
    public final Function0 bottomBar;
    public final Function0 overlay;

    /**
     * The trailing changed argument is not kept; nothing from it reaches the replayed call.
     */
    public ScaffoldContent(NavController uiState, EmailConfig config, ColorScheme colors, Function3 bodyContent, Function1 onBack, Function1 onForward, Function2 topBar, Function1 onRefresh, Function0 fab, Function0 snackbar, Function0 drawer, Function0 bottomBar, Function0 overlay, int changed) {
        this.uiState = uiState;
        this.config = config;
        this.colors = colors;
        this.bodyContent = bodyContent;
        this.onBack = onBack;
        this.onForward = onForward;
        this.topBar = topBar;
        this.onRefresh = onRefresh;
        this.fab = fab;
        this.snackbar = snackbar;
        this.drawer = drawer;
        this.bottomBar = bottomBar;
        this.overlay = overlay;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Any argument that is not a Composer fails this cast before showRideSheet runs.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // 25089 is 0x6201, the 0x6200 that StateContent passes with the lowest bit added, here run
        // through updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(25089);
        RideScreens.showRideSheet(this.uiState, this.config, this.colors, this.bodyContent, this.onBack, this.onForward, this.topBar, this.onRefresh, this.fab, this.snackbar, this.drawer, this.bottomBar, this.overlay, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
