/*
 * Maps the pager's scroll position to a horizontal IntOffset. offsetOf turns a page index into an
 * int, the value is interpolated toward the neighbouring page by the scroll fraction, and the
 * result is clamped to the item range and scaled by spacing plus viewport. The function argument
 * is ignored.
 */
package app.ui.components2;

import core.MathUtils;
import core.Offsets;

import kotlin.jvm.functions.Function1;

public final class ScrollOffsetCalculator implements Function1 {
    public final Function1 offsetOf;
    public final SliderState state;
    public final int itemCount;
    public final int spacing;
    public final int viewport;

    public ScrollOffsetCalculator(final Function1 offsetOf, final SliderState state, final int itemCount, final int spacing, final int viewport) {
        super();
        this.offsetOf = offsetOf;
        this.state = state;
        this.itemCount = itemCount;
        this.spacing = spacing;
        this.viewport = viewport;
    }

    @Override
    public final Object invoke(final Object o) {
        final SliderState state = this.state;
        final Integer current = state.state.j();
        final Function1 offsetOf = this.offsetOf;
        final int intValue = ((Number) offsetOf.invoke(current)).intValue();
        final l0.G_2 a = state.state;
        final float fraction = ((D0.h0_2) a.c.e).f();
        // Interpolate between the current and the neighbouring page in the scroll direction.
        final float distance = ((Number) offsetOf.invoke(a.j() + (int) Math.signum(fraction))).intValue() - intValue;
        // If the current page maps to 2, the next page maps to 3 and the fraction is 0.5, the
        // position is 2.5. A negative fraction uses the previous page instead.
        final float position = Math.abs(fraction) * distance + intValue;
        final int lastIndex = this.itemCount - 1;
        // The position is clamped to 0 through itemCount - 1. With no items the upper bound is 0,
        // so the position becomes 0.
        final float clamped = MathUtils.clamp(position, 0.0F, lastIndex < 0 ? 0 : lastIndex);
        // With spacing 8, viewport 100 and position 2.5, x is 270 after truncation to int, and y
        // stays 0.
        final long offset = Offsets.intOffset((int) ((this.spacing + this.viewport) * clamped), 0);
        return new K1.h_2(offset);
    }
}
