package app.item;

import kotlinx.coroutines.CoroutineScopeKt;

import Eh.D0_2;
import Eh.T0_2;

import app.core.LazyCompanion;

import app.ui.components.FlowCombiners;

import app.payment.ui.FormController;
import app.payment.ui.FormDimens;
import app.payment.ui.FormScreen;

import app.dispatch3.SwitchLambda;

import java.io.Closeable;

/**
 * Form footer item. The getters return fields under shifted names, so check each mapping before
 * editing.
 */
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
        // Start padding comes from the form's top spacing, not from StyleDimens.
        this.startOffset = FormDimens.topSpacing;
    }


    @Override
    public final void Content(androidx.compose.runtime.Composer composer, P0.q_2 modifier) {
        D0.q_2 c = (D0.q_2) composer;

        c.V(-289202489);

        FormScreen.Content(repository, callback, modifier, c, 384);

        c.p(false);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final float startPadding() {
        return startOffset;
    }

    @Override
    public final float endPadding() {
        // Returns the field named startPadding, which is 0.
        return startPadding;
    }

    /**
     * Returns the field named endPadding, the small padding.
     */
    @Override
    public final float bottomPadding() {
        return endPadding;
    }

    @Override
    public final D0_2 buttonState() {
        return visibleState;
    }

    @Override
    public final void close() {
        // Cancels the form controller's scope.
        kotlinx.coroutines.CoroutineScopeKt.cancel(this.repository.scope, null);
    }

    @Override
    public final int layoutMode() {
        return priority;
    }

    @Override
    public final T0_2 headerVisible(boolean visible) {
        return FlowCombiners.toStateFlow(visible);
    }

    @Override
    public final T0_2 headerState() {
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
    public final T0_2 title(boolean primaryFlag, boolean secondaryFlag) {
        Object valueOrNull;
        // The title is hidden only when both flags are true; otherwise a fixed string resource is
        // shown.
        if (primaryFlag && secondaryFlag) {
            valueOrNull = null;
        } else {
            valueOrNull = LazyCompanion.of(2132018311);
        }

        return FlowCombiners.toStateFlow(valueOrNull);
    }

    @Override
    public final boolean isDismissible() {
        return dismissible;
    }
}
