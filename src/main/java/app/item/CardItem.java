/*
 * Wraps a SheetController as an ActionStyle item, assigning every field in the constructor rather
 * than at declaration. Enabled and focusable flags, paddings and render output come from those
 * fields or from the controller. The controller's busy flag, state flow and scope drive the
 * header, the label and cleanup.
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
 * Matches BannerItem except for style type 2, an always-visible header and title mode 1.
 */
public final class CardItem implements ActionStyle, Closeable {
    public final SheetController state;
    public final D0_2 visibleState;
    public final boolean enabled;
    public final float startOffset;
    public final float minHeight;
    public final float maxHeight;
    public final boolean dismissible;

    /**
     * Sets the same values BannerItem assigns at declaration: start 0, top paddingMedium, bottom
     * paddingSmall, and enabled and focusable true.
     */
    public CardItem(SheetController state) {
        this.state = state;
        // Each instance gets its own constant flow of ItemData(true, null).
        this.visibleState = FlowCombiners.toStateFlow(new ItemData(true, null));
        this.enabled = true;
        this.startOffset = 0;
        this.minHeight = StyleDimens.paddingMedium;
        this.maxHeight = StyleDimens.paddingSmall;
        this.dismissible = true;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final int getStyleType() {
        return 2;
    }

    @Override
    public final float getStartPadding() {
        return this.startOffset;
    }

    @Override
    public final float getTopPadding() {
        return this.minHeight;
    }

    @Override
    public final float getBottomPadding() {
        return this.maxHeight;
    }

    @Override
    public final boolean isFocusable() {
        return this.dismissible;
    }

    @Override
    public final StateFlow getVisibleState() {
        return this.visibleState;
    }

    @Override
    public final void close() {
        // The scope field must be a CoroutineScope at runtime. Cancelling it stops all work
        // launched there, including work started by other users of this controller.
        kotlinx.coroutines.CoroutineScopeKt.cancel((kotlinx.coroutines.CoroutineScope) this.state.scope, null);
    }

    @Override
    public final StateFlow getExpanded(boolean visible) {
        return FlowCombiners.toStateFlow(Boolean.TRUE);
    }

    @Override
    public final StateFlow getLabelText(boolean primaryFlag, boolean secondaryFlag) {
        SheetController state = this.state;

        // The flags are passed after mode 1, in secondaryFlag, primaryFlag order.
        ItemTransition contextFactory = new ItemTransition(1, secondaryFlag, primaryFlag);

        return FlowCombiners.mapAsStateFlow(
                (MutableStateFlow) state.state,
                contextFactory
        );
    }

    @Override
    public final void render(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        // A composer that is not a D0.q_2 makes this cast throw ClassCastException.
        D0.q_2 c = (D0.q_2) composer;
        c.V(1504163590);

        CardMetadataFactory.Content(state, modifier, c, 48);

        c.p(false);
    }

    @Override
    public final StateFlow getContainerColor() {
        // busy is sampled once. A later change in the controller does not update the returned
        // flow, so the method must be called again to see it.
        boolean idle = !this.state.busy;
        ServiceFactory serviceFactory = new ServiceFactory(9);

        return FlowCombiners.toStateFlow(
                new HeaderState(serviceFactory, idle, false, false)
        );
    }
}
