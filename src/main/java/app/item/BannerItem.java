/*
 * Presents a SheetController as an ActionStyle item. Header state is computed once from the
 * controller's busy flag. Label text is mapped from the controller's state flow using the caller's
 * two flags. Expansion mirrors the flag it is given, and close cancels the controller's scope.
 */
package app.item;

import kotlinx.coroutines.CoroutineScopeKt;

import Eh.D0_2;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.ui.components.FlowCombiners;

import app.payment.ui.CardMetadataFactory;
import app.payment.ui.HeaderState;

import app.navigation.ServiceFactory;

import app.sheet.SheetController;

import java.io.Closeable;

/**
 * Action style backed by a SheetController; style type 1, focusable and enabled.
 */
public final class BannerItem implements ActionStyle, Closeable {
    public final float startOffset = 0;
    /**
     * Field names differ from roles: minHeight is the top padding and maxHeight the bottom
     * padding.
     */
    public final float minHeight = StyleDimens.paddingMedium;
    public final float maxHeight = StyleDimens.paddingSmall;
    public final SheetController state;
    public final boolean enabled = true;
    public final boolean dismissible = true;
    /**
     * getStyleType returns this field, so the style type is whatever maxLines holds.
     */
    public final int maxLines = 1;
    public final D0_2 visibleState = FlowCombiners.toStateFlow(
            new ItemData(true, null)
    );

    public BannerItem(SheetController state) {
        this.state = state;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final int getStyleType() {
        return maxLines;
    }

    @Override
    public final float getStartPadding() {
        return startOffset;
    }

    @Override
    public final float getTopPadding() {
        return minHeight;
    }

    @Override
    public final float getBottomPadding() {
        return maxHeight;
    }

    @Override
    public final boolean isFocusable() {
        return dismissible;
    }

    @Override
    public final StateFlow getVisibleState() {
        return visibleState;
    }

    @Override
    public final void close() {
        // state.scope must be a CoroutineScope at runtime, or the cast fails before anything is
        // cancelled.
        kotlinx.coroutines.CoroutineScopeKt.cancel((kotlinx.coroutines.CoroutineScope) state.scope, null);
    }

    @Override
    public final StateFlow getContainerColor() {
        // busy is read only when this method runs, so the returned flow holds a snapshot. A busy
        // controller gives idle false, and later changes to busy are not reflected until the
        // method is called again.
        boolean idle = !state.busy;
        ServiceFactory serviceFactory = new ServiceFactory(9);

        return FlowCombiners.toStateFlow(
                new HeaderState(serviceFactory, idle, false, false)
        );
    }

    @Override
    public final StateFlow getExpanded(boolean visible) {
        return FlowCombiners.toStateFlow(visible);
    }


    @Override
    public final void render(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        D0.q_2 c = (D0.q_2) composer;
        c.V(-992403751);

        CardMetadataFactory.Content(state, modifier, c, 48);

        c.p(false);
    }

    @Override
    public final StateFlow getLabelText(boolean primaryFlag, boolean secondaryFlag) {
        SheetController state = this.state;

        // Mode 0 separates this item from CardItem, which passes 1. The flags go in secondaryFlag,
        // primaryFlag order.
        ItemTransition contextFactory = new ItemTransition(0, secondaryFlag, primaryFlag);

        return FlowCombiners.mapAsStateFlow(
                (MutableStateFlow) state.state,
                contextFactory
        );
    }
}
