/*
 * Singleton PromoHandler whose class initializer, run once on first use such as reading INSTANCE,
 * registers one ComposeGroups entry for BoundingBox built with ChatSettings(1). handle never
 * returns normally.
 */
package app.core;

import app.promo.CastArgs;
import app.promo.PromoHandler;
import app.task.ComposeGroups;

public final class SerializerRegistrationC implements PromoHandler {

    public static final app.core.SerializerRegistrationC INSTANCE = new app.core.SerializerRegistrationC();

    static {
        ComposeGroups.register(ComposeGroups.create(BoundingBox.class, new ChatSettings(1)));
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
