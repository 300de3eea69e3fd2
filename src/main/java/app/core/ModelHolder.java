/*
 * Holds the settings taken from a builder, cast to ModelSettings and fixed at construction.
 */
package app.core;

import app.builder.ModelHolderBuilder;

public final class ModelHolder {
    public final ModelSettings settings;

    public ModelHolder(ModelHolderBuilder builder) {
        this.settings = (ModelSettings) builder.settings;
    }
}
