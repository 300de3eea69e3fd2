/*
 * Wraps one PagerState, which ScrollOffsetCalculator reads through the state field.
 */
package app.ui.components2;

public final class SliderState {
    public final androidx.compose.foundation.pager.PagerState state;

    public SliderState(final androidx.compose.foundation.pager.PagerState state) {
        super();
        this.state = state;
    }
}
