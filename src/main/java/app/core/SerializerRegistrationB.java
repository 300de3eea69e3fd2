/*
 * Singleton PromoHandler whose class initializer, run once on first use such as reading INSTANCE,
 * registers a three-level ComposeGroups structure for BoundingBox. handle never returns normally.
 */
package app.core;

import app.promo.CastArgs;
import app.promo.PromoHandler;
import app.task.ComposeGroups;

public final class SerializerRegistrationB implements PromoHandler {

    public static final app.core.SerializerRegistrationB INSTANCE = new app.core.SerializerRegistrationB();

    static {
        // The structure is built from the inside out: create with ChatSettings(1), nest at 2, wrap
        // in create, nest at 3, wrap in create, then register the outermost group.
        ComposeGroups.register(ComposeGroups.create(BoundingBox.class, ComposeGroups.nest(
                ComposeGroups.create(BoundingBox.class,
                        ComposeGroups.nest(ComposeGroups.create(BoundingBox.class, new ChatSettings(1)), 2)), 3)));
    }

    @Override
    public void handle(Object value, Object args) {
        if (value == null) {
            CastArgs castArgs = (CastArgs) args;
            throw null;
        }
        throw new ClassCastException();
    }
}
