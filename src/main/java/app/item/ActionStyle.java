/*
 * Contract that each item style implements. It exposes container color, expansion, label and
 * visibility as StateFlows, plus fixed paddings, enabled and focusable flags, a style type, and a
 * render call that draws the item into a Compose composer.
 */
package app.item;

import androidx.compose.runtime.Composer;
import kotlinx.coroutines.flow.StateFlow;
import androidx.compose.ui.Modifier;

public interface ActionStyle {
    StateFlow getContainerColor();

    StateFlow getExpanded(boolean z);

    boolean isEnabled();

    boolean isFocusable();

    void render(Composer composer, Modifier modifier2);

    StateFlow getLabelText(boolean useAlternate, boolean hideLabel);

    int getStyleType();

    float getTopPadding();

    float getStartPadding();

    float getBottomPadding();

    StateFlow getVisibleState();
}
