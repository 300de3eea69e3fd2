/*
 * Wraps one NavigationHolder in a final field set by the constructor.
 */
package app.wiring;

import app.core2.NavigationHolder;

public final class ConfigHolder {
    public final NavigationHolder config;

    public ConfigHolder(NavigationHolder navigationHolder) {
        this.config = navigationHolder;
    }
}
