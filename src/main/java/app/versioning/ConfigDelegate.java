/*
 * Implements the CameraX ReadableConfig interface over an OptionsBundle held in options: getConfig
 * hands back that bundle, and every other method forwards to a static helper in s_2, passing this
 * object plus its own arguments.
 */
package app.versioning;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.ReadableConfig;
import androidx.camera.core.impl.s_2;

import java.util.Set;

public final class ConfigDelegate implements ReadableConfig {
    /**
     * Not set anywhere here, so getConfig returns null until a caller assigns it.
     */
    public OptionsBundle options;

    @Override
    public final boolean containsOption(Config.Option option) {
        return s_2.a(this, option);
    }

    @Override
    public final void findOptions(String str, Config.OptionMatcher optionMatcher) {
        s_2.b(this, str, optionMatcher);
    }

    @Override
    public final Config getConfig() {
        return this.options;
    }

    @Override
    public final Config.OptionPriority getOptionPriority(Config.Option option) {
        return s_2.c(this, option);
    }

    @Override
    public final Set getPriorities(Config.Option option) {
        return s_2.d(this, option);
    }

    @Override
    public final Set listOptions() {
        return s_2.e(this);
    }

    @Override
    public final Object retrieveOption(Config.Option option) {
        return s_2.f(this, option);
    }

    @Override
    public final Object retrieveOptionWithPriority(Config.Option option, Config.OptionPriority optionPriority) {
        return s_2.h(this, option, optionPriority);
    }

    /**
     * Overload with a value to fall back on: obj is passed to s_2.g alongside the option.
     */
    @Override
    public final Object retrieveOption(Config.Option option, Object obj) {
        return s_2.g(this, option, obj);
    }
}
