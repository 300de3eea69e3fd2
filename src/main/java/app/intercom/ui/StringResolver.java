package app.intercom.ui;

import app.text.input.VisualTransformation;
import app.ui.state.ChatConfig;
import app.ui.state.StateFlowHolder;
import app.ui.unit.LayoutDirection;

/**
 * Supplies locale, layout and theme values along with lookup methods for labels and styles.
 */
public interface StringResolver {
    int getDensityLevel();
    LayoutDirection getLayoutDirection();
    String getLocaleTag();
    int getMaxLines();
    StateFlowHolder getConfig();
    boolean isDarkMode();
    boolean isCompact();
    String localize(String prefix);
    InputValidation resolveStyle(String className);
    ChatConfig getTheme();
    VisualTransformation getTypography();
    Integer getAppIconRes();
    String localizeTag(String markup);
    String localizeName(String key);
}
