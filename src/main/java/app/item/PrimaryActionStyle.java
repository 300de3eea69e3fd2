/*
 * Adapts a PaymentMethodsViewModel to ActionStyle. The expanded flow is taken straight from the
 * view model, and the container state is rebuilt from its loading flag on each call. The label is
 * chosen from two string resources according to the two flags. render draws paymentMethodsScreen
 * with the caller's modifier plus horizontal padding. Paddings and the enabled and focusable flags
 * are fixed in the constructor with the same values as CloseableActionStyle.
 */
package app.item;

import actions.ActionCallback;
import components.ChatClient;
import app.ui.components.PaymentComposablesKt;
import app.core.LazyCompanion;
import payment.PaymentMethodsViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import selection.ActionState;
import app.ui.state.ChatConfig;
import kotlinx.coroutines.flow.StateFlow;
import androidx.compose.ui.Modifier;

public final class PrimaryActionStyle implements ActionStyle {
    public final PaymentMethodsViewModel account;
    public final StateFlow visibleState;
    public final boolean enabled;
    public final float startPadding;
    public final float topPadding;
    public final float bottomPadding;
    public final boolean focusable;

    public PrimaryActionStyle(PaymentMethodsViewModel account) {
        this.account = account;
        this.visibleState = ChatClient.toStateFlow(new ItemData(true, null));
        this.enabled = true;
        this.startPadding = 0;
        this.topPadding = StyleDimens.paddingMedium;
        this.bottomPadding = StyleDimens.paddingLarge;
        this.focusable = true;
    }

    @Override // app.item.ActionStyle
    public final ChatConfig getContainerColor() {
        // While the view model is loading, ActionState gets false. Once loading is false it gets
        // true.
        boolean notLoading = !this.account.loading;
        ActionCallback callback = new ActionCallback(9);
        return ChatClient.toStateFlow(new ActionState(callback, notLoading, false, false));
    }

    @Override // app.item.ActionStyle
    public final int getStyleType() {
        return 2;
    }

    @Override // app.item.ActionStyle
    public final float getTopPadding() {
        return this.topPadding;
    }

    @Override // app.item.ActionStyle
    public final float getStartPadding() {
        return this.startPadding;
    }

    @Override // app.item.ActionStyle
    public final float getBottomPadding() {
        return this.bottomPadding;
    }

    @Override // app.item.ActionStyle
    public final ChatConfig getExpanded(boolean collapsed) {
        // Returns the view model's own flow, so its updates reach callers directly. The argument
        // is ignored.
        return this.account.expanded;
    }

    @Override // app.item.ActionStyle
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override // app.item.ActionStyle
    public final boolean isFocusable() {
        return this.focusable;
    }

    @Override // app.item.ActionStyle
    public final ChatConfig getLabelText(final boolean useAlternate, final boolean hideLabel) {
        // hideLabel takes precedence over useAlternate. (false, true) gives a null label; (true,
        // false) gives the first resource; (false, false) gives the second.
        return ChatClient.toStateFlow(hideLabel ? null : useAlternate ? LazyCompanion.getString(2132018310) : LazyCompanion.getString(2132018231));
    }

    @Override // app.item.ActionStyle
    public final void render(Composer composer, final Modifier modifier) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The group opened here must be closed by the endGroup below on every path.
        composerImpl.startGroup(-1185148305);
        // Horizontal padding of 20 around the payment methods screen
        Modifier paddedModifier = androidx.compose.foundation.layout.a_2.n(modifier, 20, 0.0F, 2);
        // The padded modifier, not the caller's, is passed on, so the inset is chained after
        // anything the caller set.
        PaymentComposablesKt.paymentMethodsScreen(this.account, paddedModifier, composerImpl, 0);
        composerImpl.endGroup(false);
    }

    @Override // app.item.ActionStyle
    public final StateFlow getVisibleState() {
        return this.visibleState;
    }
}
