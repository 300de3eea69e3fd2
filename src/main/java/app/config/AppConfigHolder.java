/*
 * Holds one default AppConfig, built once from five empty maps and a false flag.
 */
package app.config;

import collections.EmptyMap;

public abstract class AppConfigHolder {
    public static final AppConfig DEFAULT;

    static {
        EmptyMap emptyMap = EmptyMap.INSTANCE;
        DEFAULT = new AppConfig(emptyMap, emptyMap, emptyMap, emptyMap, emptyMap, false);
    }
}
