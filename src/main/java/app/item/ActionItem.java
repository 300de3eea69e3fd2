package app.item;

import kotlinx.coroutines.CoroutineScopeKt;

import Eh.D0_2;
import Eh.T0_2;

import app.ui.components.FlowCombiners;
import app.ui.components.PaymentScreenUi;

import app.actions.RouteSelector;

import app.dispatch3.SwitchLambda;

import payment.PaymentScreenParams;

import java.io.Closeable;

/**
 * Item driven by PaymentScreenParams.state; closing cancels the params' scope.
 */
public final class ActionItem implements ActionStyle, Closeable {
    public final PaymentScreenParams source;
    public final float startPadding = 0;
    public final float endPadding = startPadding;
    /**
     * Bottom padding is the large value; both side paddings are 0.
     */
    public final float bottomPadding = StyleDimens.paddingLarge;
    public final D0_2 visibleState = FlowCombiners.toStateFlow(
            new ItemData(false, null)
    );

    public ActionItem(PaymentScreenParams source) {
        this.source = source;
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
    public final D0_2 buttonState() {
        return visibleState;
    }

    @Override
    public final void close() {
        // Cancels source.scope, so flows collected there stop.
        kotlinx.coroutines.CoroutineScopeKt.cancel(source.scope, null);
    }

    @Override
    public final T0_2 headerVisible(boolean visible) {
        return FlowCombiners.toStateFlow(Boolean.FALSE);
    }

    @Override
    public final T0_2 headerState() {
        PaymentScreenParams source = this.source;

        // Selector 10 distinguishes this from the EmptyItem(9) and FooterItem(11) mappings.
        SwitchLambda bindingProvider = new SwitchLambda(
                10, this
        );

        return FlowCombiners.mapAsStateFlow(
                source.state,
                bindingProvider
        );
    }

    @Override
    public final T0_2 title(boolean primaryFlag, boolean secondaryFlag) {
        PaymentScreenParams source = this.source;

        // The title derives from the same state flow as the header, through RouteSelector 5.
        RouteSelector bindingProvider = new RouteSelector(
                5
        );

        return FlowCombiners.mapAsStateFlow(
                source.state,
                bindingProvider
        );
    }


    @Override
    public final void Content(androidx.compose.runtime.Composer composer, P0.q_2 modifier) {
        D0.q_2 composerImpl = (D0.q_2) composer;
        composerImpl.V(-449464720);

        PaymentScreenUi.Content(source, composerImpl, 0);

        composerImpl.p(false);
    }
}
