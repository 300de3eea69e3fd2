/*
 * Presents a FormController and an ItemListener callback as an ActionStyle item that is focusable
 * but not enabled, with style type 1. Container color is mapped from repository.state. The label
 * switches between null and a resource value depending on the two flags. Expansion mirrors its
 * argument, and close cancels repository.scope.
 */
package app.item;

import kotlinx.coroutines.CoroutineScopeKt;

import Eh.D0_2;
import kotlinx.coroutines.flow.StateFlow;

import app.core.LazyCompanion;

import app.ui.components.FlowCombiners;

import app.payment.ui.FormController;
import app.payment.ui.FormDimens;
import app.payment.ui.FormScreen;

import app.dispatch3.SwitchLambda;

import java.io.Closeable;

public final class FooterItem implements ActionStyle, Closeable {
    public final ItemListener callback;
    public final float startOffset;
    public final float startPadding = 0;
    public final float endPadding = StyleDimens.paddingSmall;
    public final int priority = 1;
    public final boolean dismissible = true;
    public final FormController repository;
    public final D0_2 visibleState = FlowCombiners.toStateFlow(
            new ItemData(true, null)
    );

    public FooterItem(FormController repository, ItemListener callback) {
        this.repository = repository;
        this.callback = callback;
        // Start padding comes from FormDimens.topSpacing and is fixed at construction. Top padding
        // is 0 via startPadding, and bottom padding is paddingSmall via endPadding.
        this.startOffset = FormDimens.topSpacing;
    }


    @Override
    public final void render(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        D0.q_2 c = (D0.q_2) composer;

        c.V(-289202489);

        // The constructor's callback is forwarded to FormScreen.Content together with the
        // modifier.
        FormScreen.Content(repository, callback, modifier, c, 384);

        c.p(false);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final float getStartPadding() {
        return startOffset;
    }

    @Override
    public final float getTopPadding() {
        return startPadding;
    }

    @Override
    public final float getBottomPadding() {
        return endPadding;
    }

    @Override
    public final StateFlow getVisibleState() {
        return visibleState;
    }

    @Override
    public final void close() {
        // Cancels the whole repository.scope with a null cause, so every coroutine launched there
        // stops.
        kotlinx.coroutines.CoroutineScopeKt.cancel(this.repository.scope, null);
    }

    @Override
    public final int getStyleType() {
        return priority;
    }

    @Override
    public final StateFlow getExpanded(boolean visible) {
        return FlowCombiners.toStateFlow(visible);
    }

    @Override
    public final StateFlow getContainerColor() {
        FormController repository = this.repository;

        SwitchLambda bindingProvider = new SwitchLambda(
                11, this
        );

        return FlowCombiners.mapAsStateFlow(
                repository.state,
                bindingProvider
        );
    }

    @Override
    public final StateFlow getLabelText(boolean primaryFlag, boolean secondaryFlag) {
        Object valueOrNull;
        // The label is null only when both flags are true. The pairs (true, false), (false, true)
        // and (false, false) all yield LazyCompanion.of(2132018311).
        if (primaryFlag && secondaryFlag) {
            valueOrNull = null;
        } else {
            valueOrNull = LazyCompanion.of(2132018311);
        }

        return FlowCombiners.toStateFlow(valueOrNull);
    }

    @Override
    public final boolean isFocusable() {
        return dismissible;
    }
}
