/*
 * Singleton PromoHandler whose class initializer, run once on first use such as reading INSTANCE,
 * registers a two-level ComposeGroups structure for BoundingBox. handle never returns normally.
 */
package app.core;

import app.promo.CastArgs;
import app.promo.PromoHandler;
import app.task.ComposeGroups;

public final class SerializerRegistrationD implements PromoHandler {

    public static final app.core.SerializerRegistrationD INSTANCE = new app.core.SerializerRegistrationD();

    static {
        // The inner group is created with ChatSettings(1) and nested at 2, then wrapped in an
        // outer BoundingBox group before registration.
        ComposeGroups.register(ComposeGroups.create(BoundingBox.class,
                ComposeGroups.nest(ComposeGroups.create(BoundingBox.class, new ChatSettings(1)), 2)));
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
