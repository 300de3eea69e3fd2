/*
 * Provides a single shared placeholder item that is disabled, not focusable, of style type 2 and
 * never expanded, with null container color and null label text. render draws PlaceholderView with
 * the caller's modifier.
 */
package app.item;

import Eh.D0_2;
import kotlinx.coroutines.flow.StateFlow;

import app.ui.payment.PlaceholderView;

import app.ui.components.FlowCombiners;

public final class SpacerItem implements ActionStyle {
    /**
     * All state is static, so this instance and any other share the same values.
     */
    public static final SpacerItem instance = new SpacerItem();
    /**
     * Static fields initialize in declaration order, so instance is created first. That is
     * harmless here, because no constructor reads these fields.
     */
    public static final D0_2 emptyState = FlowCombiners.toStateFlow(
            new ItemData(false, null)
    );
    public static final float startPadding = 0;
    public static final float endPadding = startPadding;
    public static final float bottomPadding = StyleDimens.paddingSmall;

    @Override
    public final StateFlow getVisibleState() {
        return emptyState;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final int getStyleType() {
        return 2;
    }

    @Override
    public final float getStartPadding() {
        return startPadding;
    }

    /**
     * endPadding copies startPadding, so start and top are 0 and bottom is paddingSmall.
     */
    @Override
    public final float getTopPadding() {
        return endPadding;
    }

    @Override
    public final float getBottomPadding() {
        return bottomPadding;
    }

    @Override
    public final boolean isFocusable() {
        return false;
    }

    @Override
    public final void render(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        D0.q_2 c = (D0.q_2) composer;
        c.V(1798980290);
        PlaceholderView.Content(modifier, c, 6, 0);
        c.p(false);
    }


    @Override
    public final StateFlow getExpanded(boolean visible) {
        return FlowCombiners.toStateFlow(Boolean.FALSE);
    }

    @Override
    public final StateFlow getContainerColor() {
        return FlowCombiners.toStateFlow(null);
    }

    @Override
    public final StateFlow getLabelText(boolean primaryFlag, boolean secondaryFlag) {
        return FlowCombiners.toStateFlow(null);
    }

}
