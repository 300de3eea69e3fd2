package app.ui.components2;

/**
 * Wrapper that holds the pager state used by ScrollOffsetCalculator.
 */
public final class SliderState {
    public final l0.d_2 state;

    public SliderState(final l0.d_2 state) {
        super();
        this.state = state;
    }
}
