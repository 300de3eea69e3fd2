package app.item;

import kotlinx.coroutines.CoroutineScopeKt;

import Eh.D0_2;
import Eh.T0_2;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.ui.components.FlowCombiners;

import app.payment.ui.CardMetadataFactory;
import app.payment.ui.HeaderState;

import app.navigation.ServiceFactory;

import app.sheet.SheetController;

import java.io.Closeable;

/**
 * Action style backed by a SheetController; layout mode 1, dismissible and enabled.
 */
public final class BannerItem implements ActionStyle, Closeable {
    public final float startOffset = 0;
    /**
     * Field names differ from roles: minHeight is the end padding and maxHeight the bottom
     * padding.
     */
    public final float minHeight = StyleDimens.paddingMedium;
    public final float maxHeight = StyleDimens.paddingSmall;
    public final SheetController state;
    public final boolean enabled = true;
    public final boolean dismissible = true;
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
    public final int layoutMode() {
        return maxLines;
    }

    @Override
    public final float startPadding() {
        return startOffset;
    }

    @Override
    public final float endPadding() {
        return minHeight;
    }

    @Override
    public final float bottomPadding() {
        return maxHeight;
    }

    @Override
    public final boolean isDismissible() {
        return dismissible;
    }

    @Override
    public final D0_2 buttonState() {
        return visibleState;
    }

    @Override
    public final void close() {
        // Cancels the controller's coroutine scope, stopping work started there.
        kotlinx.coroutines.CoroutineScopeKt.cancel((kotlinx.coroutines.CoroutineScope) state.scope, null);
    }

    @Override
    public final T0_2 headerState() {
        // Read once, so the header state does not follow later busy changes.
        boolean idle = !state.busy;
        ServiceFactory serviceFactory = new ServiceFactory(9);

        return FlowCombiners.toStateFlow(
                new HeaderState(serviceFactory, idle, false, false)
        );
    }

    @Override
    public final T0_2 headerVisible(boolean visible) {
        // Unlike CardItem, the header shows or hides per the caller's flag.
        return FlowCombiners.toStateFlow(visible);
    }


    @Override
    public final void Content(androidx.compose.runtime.Composer composer, P0.q_2 modifier) {
        D0.q_2 c = (D0.q_2) composer;
        c.V(-992403751);

        CardMetadataFactory.Content(state, modifier, c, 48);

        c.p(false);
    }

    @Override
    public final T0_2 title(boolean primaryFlag, boolean secondaryFlag) {
        SheetController state = this.state;

        // Mode 0 here, 1 in CardItem; flag order is secondary then primary.
        ItemTransition contextFactory = new ItemTransition(0, secondaryFlag, primaryFlag);

        return FlowCombiners.mapAsStateFlow(
                (MutableStateFlow) state.state,
                contextFactory
        );
    }
}
