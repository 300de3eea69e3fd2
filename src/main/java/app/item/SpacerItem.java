package app.item;

import Eh.D0_2;
import Eh.T0_2;

import app.ui.payment.PlaceholderView;

import app.ui.components.FlowCombiners;

/**
 * Stateless placeholder shared through one instance; every flow is constant.
 */
public final class SpacerItem implements ActionStyle {
    public static final SpacerItem instance = new SpacerItem();
    /**
     * Button hidden with no label override.
     */
    public static final D0_2 emptyState = FlowCombiners.toStateFlow(
            new ItemData(false, null)
    );
    public static final float startPadding = 0;
    /**
     * Zero, like startPadding.
     */
    public static final float endPadding = startPadding;
    public static final float bottomPadding = StyleDimens.paddingSmall;

    @Override
    public final D0_2 buttonState() {
        return emptyState;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final int layoutMode() {
        return 2;
    }

    @Override
    public final float startPadding() {
        return startPadding;
    }

    @Override
    public final float endPadding() {
        return endPadding;
    }

    @Override
    public final float bottomPadding() {
        return bottomPadding;
    }

    @Override
    public final boolean isDismissible() {
        return false;
    }

    @Override
    public final void Content(androidx.compose.runtime.Composer composer, P0.q_2 modifier) {
        D0.q_2 c = (D0.q_2) composer;
        c.V(1798980290);
        PlaceholderView.Content(modifier, c, 6, 0);
        c.p(false);
    }


    @Override
    public final T0_2 headerVisible(boolean visible) {
        return FlowCombiners.toStateFlow(Boolean.FALSE);
    }

    @Override
    public final T0_2 headerState() {
        // Both header and title are constant null.
        return FlowCombiners.toStateFlow(null);
    }

    @Override
    public final T0_2 title(boolean primaryFlag, boolean secondaryFlag) {
        return FlowCombiners.toStateFlow(null);
    }

}
