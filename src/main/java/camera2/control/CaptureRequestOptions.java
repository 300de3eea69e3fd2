/*
 * Read-only wrapper around a CameraX Config holding capture request options. Every ReadableConfig
 * query is forwarded to the interface's default method, and those defaults read from the config
 * that getConfig returns. As a result, lookups, priority queries and option listing all reflect
 * the wrapped config.
 */
package camera2.control;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ReadableConfig;

import java.util.Set;

public class CaptureRequestOptions implements ReadableConfig {

    public final Config config;

    public CaptureRequestOptions(Config config) {
        this.config = config;
    }

    @Override
    public final Config getConfig() {
        // Returns the exact instance given to the constructor, which every forwarded query below
        // reads through.
        return this.config;
    }

    @Override
    public final boolean containsOption(Config.Option option) {
        // True only if the wrapped config holds this option, at any priority.
        return ReadableConfig.super.containsOption(option);
    }

    @Override
    public final void findOptions(String str, Config.OptionMatcher optionMatcher) {
        ReadableConfig.super.findOptions(str, optionMatcher);
    }

    @Override
    public final Config.OptionPriority getOptionPriority(Config.Option option) {
        // Reports the priority the wrapped config stored for this option.
        return ReadableConfig.super.getOptionPriority(option);
    }

    @Override
    public final Set getPriorities(Config.Option option) {
        return ReadableConfig.super.getPriorities(option);
    }

    @Override
    public final Set listOptions() {
        return ReadableConfig.super.listOptions();
    }

    @Override
    public final Object retrieveOption(Config.Option option) {
        return ReadableConfig.super.retrieveOption(option);
    }

    @Override
    public final Object retrieveOptionWithPriority(Config.Option option, Config.OptionPriority optionPriority) {
        return ReadableConfig.super.retrieveOptionWithPriority(option, optionPriority);
    }

    /**
     * This overload returns the supplied default when the wrapped config lacks the option.
     */
    @Override
    public final Object retrieveOption(Config.Option option, Object obj) {
        return ReadableConfig.super.retrieveOption(option, obj);
    }
}
