package app.item;

import androidx.compose.runtime.Composer;
import app.ui.state.ChatConfig;
import app.ui.state.ConfigBundle;
import ui.compose.painter.Modifier2;

/**
 * Contract for one row in an action list: its colors, label, paddings, enabled and focus flags,
 * visibility state, and how it renders itself.
 */
public interface ActionStyle {
    ChatConfig getContainerColor();

    ChatConfig getExpanded(boolean z);

    boolean isEnabled();

    boolean isFocusable();

    void render(Composer composer, Modifier2 modifier2);

    ChatConfig getLabelText(boolean useAlternate, boolean hideLabel);

    int getStyleType();

    float getTopPadding();

    float getStartPadding();

    float getBottomPadding();

    ConfigBundle getVisibleState();
}
