/*
 * Looks up a semantics property in a SemanticsConfiguration and returns null when the key is
 * absent; also holds two zero int constants.
 */
package app.core;

import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

public abstract class MapUtils {
    public static final int KEY_A = 0;
    public static final int KEY_B = 0;

    public static final Object lookup(SemanticsConfiguration propertyMap, SemanticsPropertyKey propertyKey) {
        Object obj = SemanticsConfigurationKt.getOrNull(propertyMap, propertyKey);
        return obj == null ? null : obj;
    }
}
