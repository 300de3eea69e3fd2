package app.core;

import app.semantics.PropertyKey;
import app.semantics.PropertyMap;

public abstract class MapUtils {
    public static final int KEY_A = 0;
    public static final int KEY_B = 0;

    /**
     * Returns the value for the key, or null if there is none.
     */
    public static final Object lookup(PropertyMap propertyMap, PropertyKey propertyKey) {
        Object obj = propertyMap.entries.get(propertyKey);
        return obj == null ? null : obj;
    }
}
