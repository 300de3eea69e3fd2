/*
 * Adapts a SelectionViewModel to ActionStyle as a passive item: it is never enabled, focusable or
 * expanded, and its visibility starts from ItemData(false, null). The container color and label
 * are read from the view model's containerColor and subtitleRes fields on each request and wrapped
 * in new flows. render draws selectionScreen with the caller's modifier unchanged.
 */
package app.item;

import components.ChatClient;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import screens.SelectionComposables;
import app.payment.ui.SelectionViewModel;
import app.ui.state.ChatConfig;
import kotlinx.coroutines.flow.StateFlow;
import androidx.compose.ui.Modifier;

public final class SecondaryActionStyle implements ActionStyle {
    public final SelectionViewModel content;
    public final StateFlow visibleState;
    public final float startPadding;
    public final float topPadding;
    public final float bottomPadding;

    public SecondaryActionStyle(SelectionViewModel content) {
        this.content = content;
        // Unlike the other two styles, the first ItemData argument is false.
        this.visibleState = ChatClient.toStateFlow(new ItemData(false, null));
        this.startPadding = 0;
        // Top padding copies startPadding, so both are 0. Only the bottom uses
        // StyleDimens.paddingLarge, which is 24.
        this.topPadding = this.startPadding;
        this.bottomPadding = StyleDimens.paddingLarge;
    }

    @Override // app.item.ActionStyle
    public final ChatConfig getContainerColor() {
        // Wraps the field's value at call time, so a later reassignment of containerColor is not
        // seen by a flow already returned.
        return ChatClient.toStateFlow(this.content.containerColor);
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
        // Fixed at false whatever collapsed is.
        return ChatClient.toStateFlow(Boolean.FALSE);
    }

    @Override // app.item.ActionStyle
    public final boolean isEnabled() {
        return false;
    }

    @Override // app.item.ActionStyle
    public final boolean isFocusable() {
        return false;
    }

    @Override // app.item.ActionStyle
    public final ChatConfig getLabelText(boolean useAlternate, boolean hideLabel) {
        // Both flags are ignored. The label is always the view model's subtitleRes.
        return ChatClient.toStateFlow(this.content.subtitleRes);
    }

    @Override // app.item.ActionStyle
    public final void render(Composer composer, final Modifier modifier) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(-822692864);
        SelectionComposables.selectionScreen(this.content, modifier, composerImpl, 48);
        composerImpl.endGroup(false);
    }

    @Override // app.item.ActionStyle
    public final StateFlow getVisibleState() {
        return this.visibleState;
    }
}
