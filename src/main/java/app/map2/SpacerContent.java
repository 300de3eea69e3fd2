package app.map2;

import kotlin.jvm.functions.Function1;

import app.core.RideComposables;

public final class SpacerContent implements kotlin.jvm.functions.Function3 {
    public final boolean $visible;
    public final Function1 $onClick;
    public final int $heightDp;

    /**
     * The constructor takes its arguments in a different order from the order the fields are
     * declared in.
     */
    public SpacerContent(int heightDp, Function1 onClick, boolean visible) {
        this.$visible = visible;
        this.$onClick = onClick;
        this.$heightDp = heightDp;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        // The composer arrives as the second argument, not the first.
        D0.q_2 composer = (D0.q_2) (androidx.compose.runtime.Composer) o1;
        // Converts the configured height to Dp with the current density
        Object density = composer.k(p1.h0_2.f);
        // heightDp is a plain int, so it is scaled by the current density before being wrapped.
        float height = ((K1.b) density).I(this.$heightDp);
        K1.e_2 heightDp = new K1.e_2(height);
        RideComposables.ScheduledRideSheet(this.$visible, this.$onClick, heightDp, null, composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
