/*
 * Draws RideComposablesKt.ScheduledRideSheet from a stored visibility flag, click callback and
 * integer height. It reads the Composer from its second argument and ignores the first and third.
 */
package app.map2;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import app.core.RideComposablesKt;

public final class SpacerContent implements kotlin.jvm.functions.Function3 {
    public final boolean $visible;
    public final Function1 $onClick;
    public final int $heightDp;

    /**
     * The constructor takes the height first, while the fields list visibility first; callers must
     * follow the parameter order.
     */
    public SpacerContent(int heightDp, Function1 onClick, boolean visible) {
        this.$visible = visible;
        this.$onClick = onClick;
        this.$heightDp = heightDp;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Composer composer = (Composer) (androidx.compose.runtime.Composer) o1;
        // Converts the configured height to Dp with the current density
        Object density = composer.consume(CompositionLocalsKt.getLocalDensity());
        float height = app.compat.calls.Density.toDp((Density) density, this.$heightDp);
        Dp heightDp = app.compat.calls.Dp.box(height);
        // The trailing null and 0 are fixed and not taken from this object's state.
        RideComposablesKt.ScheduledRideSheet(this.$visible, this.$onClick, heightDp, null, composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
