/*
 * Wraps a single PaymentMethodItem as an ActionStyle whose values are fixed at construction. The
 * exception is the container state, which is rebuilt from the item's promoted flag on every call.
 * render draws the item through paymentMethodItem using the stored expanded flag. close hands the
 * item's coroutine scope to CoroutineLauncher.cancel, tying the style's lifetime to that scope.
 */
package app.item;

import actions.ActionCallback;
import components.ChatClient;
import components.PaymentItemComposablesKt;
import app.functions.CoroutineLauncher;
import payment.PaymentMethodItem;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import selection.ActionState;
import app.ui.state.ChatConfig;
import kotlinx.coroutines.flow.StateFlow;
import androidx.compose.ui.Modifier;

import java.io.Closeable;

public final class CloseableActionStyle implements ActionStyle, Closeable {
    public final PaymentMethodItem account;
    public final boolean expanded;
    public final StateFlow visibleState;
    public final boolean enabled;
    public final float startPadding;
    public final float topPadding;
    public final float bottomPadding;
    public final boolean focusable;

    public CloseableActionStyle(PaymentMethodItem paymentMethodItem, boolean expanded) {
        this.account = paymentMethodItem;
        this.expanded = expanded;
        // Built once here and returned by getVisibleState, so every caller gets the same flow
        // instance.
        this.visibleState = ChatClient.toStateFlow(new ItemData(true, null));
        this.enabled = true;
        // There is no start inset. Top and bottom come from StyleDimens, giving 20 and 24.
        this.startPadding = 0;
        this.topPadding = StyleDimens.paddingMedium;
        this.bottomPadding = StyleDimens.paddingLarge;
        this.focusable = true;
    }

    @Override // app.item.ActionStyle
    public final ChatConfig getContainerColor() {
        // A promoted item gives ActionState a false second argument and a non-promoted one gives
        // true. A new flow is made on each call rather than cached, so it reflects promoted as it
        // is at call time.
        boolean promoted = this.account.promoted;
        return ChatClient.toStateFlow(new ActionState(new ActionCallback(9), !promoted, false, false));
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
        // The parameter is ignored. The flow always carries the expanded value passed to the
        // constructor.
        return ChatClient.toStateFlow(this.expanded);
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
    public final ChatConfig getLabelText(boolean useAlternate, boolean hideLabel) {
        // This style shows no label, whatever the two flags are.
        return ChatClient.toStateFlow(null);
    }

    @Override // app.item.ActionStyle
    public final void render(Composer composer, final Modifier modifier) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // startGroup and endGroup must stay paired around the content, or the composer's group
        // structure is left unbalanced.
        composerImpl.startGroup(1422248203);
        PaymentItemComposablesKt.paymentMethodItem(this.account, this.expanded, modifier, composerImpl, 384, 0);
        composerImpl.endGroup(false);
    }

    @Override // app.item.ActionStyle
    public final StateFlow getVisibleState() {
        return this.visibleState;
    }

    @Override // java.io.Closeable
    public final void close() {
        // Cancels through the item's own scope, so the item must still hold that scope when the
        // style is closed.
        CoroutineLauncher.cancel(this.account.scope, null);
    }
}
