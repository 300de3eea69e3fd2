/*
 * Presents a CardNumberStateHolder as an ActionStyle item; render calls CvcScreensKt.ImageHeader
 * with that source. Its fixed visible state carries a BuyButtonOverride, and container color is
 * mapped from source.state, while expansion and label text are constant. It does not implement
 * Closeable, so CloseableStack closes nothing when it leaves the stack.
 */
package app.item;

import Eh.D0_2;
import kotlinx.coroutines.flow.StateFlow;

import app.core.LazyCompanion;
import app.core.CvcScreensKt;

import app.ui.components.FlowCombiners;

import app.dispatch3.SwitchLambda;

import app.card.CardNumberStateHolder;

/**
 * Item that is never enabled or focusable. The button shows a resource-backed label through
 * BuyButtonOverride.
 */
public final class EmptyItem implements ActionStyle {
    public final CardNumberStateHolder source;
    public final float startPadding = 0;
    public final float endPadding = StyleDimens.paddingMedium;
    public final float bottomPadding = StyleDimens.paddingLarge;
    /**
     * The override label is resolved once per instance from a resource id, with no format
     * arguments.
     */
    public final D0_2 visibleState = FlowCombiners.toStateFlow(
            new ItemData(true, new BuyButtonOverride(LazyCompanion.resolve(2132018233, new Object[0])))
    );

    public EmptyItem(CardNumberStateHolder source) {
        this.source = source;
    }

    @Override
    public final StateFlow getVisibleState() {
        return visibleState;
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
     * getTopPadding returns endPadding, so top padding is paddingMedium and bottom padding is
     * paddingLarge.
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
        D0.q_2 composerImpl = (D0.q_2) composer;
        composerImpl.V(-521548963);
        CvcScreensKt.ImageHeader(source, composerImpl, 0);
        composerImpl.p(false);
    }

    @Override
    public final StateFlow getExpanded(boolean visible) {
        return FlowCombiners.toStateFlow(Boolean.FALSE);
    }

    @Override
    public final StateFlow getContainerColor() {
        CardNumberStateHolder source = this.source;

        // SwitchLambda receives 9 and this item; each call builds a new flow over source.state.
        SwitchLambda bindingProvider = new SwitchLambda(
                9, this
        );

        return FlowCombiners.mapAsStateFlow(
                source.state,
                bindingProvider
        );
    }

    @Override
    public final StateFlow getLabelText(boolean primaryFlag, boolean secondaryFlag) {
        // Label text is always null, whatever the flags.
        return FlowCombiners.toStateFlow(null);
    }
}
