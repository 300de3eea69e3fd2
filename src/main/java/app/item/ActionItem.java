/*
 * Adapts a PaymentScreenParams to the ActionStyle contract as a disabled, non-focusable item of
 * style type 2 that is never expanded. Its visible state is a fixed ItemData. Container color and
 * label text are flows mapped from source.state, so they change only when that state changes.
 * render draws PaymentScreenUi content from the same source, and close cancels source.scope.
 */
package app.item;

import kotlinx.coroutines.CoroutineScopeKt;

import Eh.D0_2;
import kotlinx.coroutines.flow.StateFlow;

import app.ui.components.FlowCombiners;
import app.ui.components.PaymentScreenUi;

import app.actions.RouteSelector;

import app.dispatch3.SwitchLambda;

import payment.PaymentScreenParams;

import java.io.Closeable;

public final class ActionItem implements ActionStyle, Closeable {
    public final PaymentScreenParams source;
    public final float startPadding = 0;
    /**
     * endPadding copies startPadding, which is 0, and getTopPadding returns it. So start and top
     * padding are both 0, while bottom padding is paddingLarge.
     */
    public final float endPadding = startPadding;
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
    public final int getStyleType() {
        return 2;
    }

    @Override
    public final float getStartPadding() {
        return startPadding;
    }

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
    public final StateFlow getVisibleState() {
        return visibleState;
    }

    @Override
    public final void close() {
        // Cancelling source.scope with a null cause cancels everything launched in that scope, not
        // only work this item started.
        kotlinx.coroutines.CoroutineScopeKt.cancel(source.scope, null);
    }

    @Override
    public final StateFlow getExpanded(boolean visible) {
        // The visible argument is ignored; each call wraps FALSE in a new flow.
        return FlowCombiners.toStateFlow(Boolean.FALSE);
    }

    @Override
    public final StateFlow getContainerColor() {
        PaymentScreenParams source = this.source;

        SwitchLambda bindingProvider = new SwitchLambda(
                10, this
        );

        return FlowCombiners.mapAsStateFlow(
                source.state,
                bindingProvider
        );
    }

    @Override
    public final StateFlow getLabelText(boolean primaryFlag, boolean secondaryFlag) {
        PaymentScreenParams source = this.source;

        // RouteSelector(5) receives neither flag, so the label depends only on source.state.
        RouteSelector bindingProvider = new RouteSelector(
                5
        );

        return FlowCombiners.mapAsStateFlow(
                source.state,
                bindingProvider
        );
    }


    @Override
    public final void render(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        // The composer passed in must be a D0.q_2, or this cast throws ClassCastException.
        D0.q_2 composerImpl = (D0.q_2) composer;
        composerImpl.V(-449464720);

        PaymentScreenUi.Content(source, composerImpl, 0);

        composerImpl.p(false);
    }
}
