/*
 * Declares methods only: display settings, state flows and string lookups used by UI code.
 */
package app.intercom.ui;

import androidx.compose.ui.text.input.VisualTransformation;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.compose.ui.unit.LayoutDirection;

public interface StringResolver {
    int getDensityLevel();
    LayoutDirection getLayoutDirection();
    String getLocaleTag();
    int getMaxLines();
    /**
     * getConfig returns a mutable flow, while getTheme returns a read-only StateFlow.
     */
    MutableStateFlow getConfig();
    boolean isDarkMode();
    boolean isCompact();
    String localize(String prefix);
    ValidationResult resolveStyle(String className);
    StateFlow getTheme();
    VisualTransformation getTypography();
    Integer getAppIconRes();
    String localizeTag(String markup);
    String localizeName(String key);
}
