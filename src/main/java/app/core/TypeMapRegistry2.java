/*
 * A singleton handler whose class initializer builds eleven nested bind and wrap calls on
 * BoundingBox, numbered 1 to 11, and copies the resulting map. It then registers a separate
 * three-level chain numbered 12 to 14.
 */
package app.core;

import j$.util.DesugarCollections;

import java.util.HashMap;

import handlers.PromoHandler;
import handlers.CastArgs;
import app.task.ComposeGroups;

public final class TypeMapRegistry2 implements PromoHandler {
    public static final TypeMapRegistry2 INSTANCE = new TypeMapRegistry2();

    static {
        // Read from the inside out: ChatSettings(1) is bound first, and each outer wrap call
        // passes the next number, ending at 11.
        HashMap hashMap = ComposeGroups.bind(BoundingBox.class,
                ComposeGroups.wrap(ComposeGroups.bind(BoundingBox.class,
                ComposeGroups.wrap(ComposeGroups.bind(BoundingBox.class,
                ComposeGroups.wrap(ComposeGroups.bind(BoundingBox.class,
                ComposeGroups.wrap(ComposeGroups.bind(BoundingBox.class,
                ComposeGroups.wrap(ComposeGroups.bind(BoundingBox.class,
                ComposeGroups.wrap(ComposeGroups.bind(BoundingBox.class,
                ComposeGroups.wrap(ComposeGroups.bind(BoundingBox.class,
                ComposeGroups.wrap(ComposeGroups.bind(BoundingBox.class,
                ComposeGroups.wrap(ComposeGroups.bind(BoundingBox.class,
                ComposeGroups.wrap(ComposeGroups.bind(BoundingBox.class, new ChatSettings(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11));
        DesugarCollections.unmodifiableMap(new HashMap(hashMap));
        ComposeGroups.register(ComposeGroups.bind(BoundingBox.class, ComposeGroups.wrap(ComposeGroups.bind(BoundingBox.class, ComposeGroups.wrap(ComposeGroups.bind(BoundingBox.class, new ChatSettings(12)), 13)), 14)));
    }

    @Override
    public final void handle(Object tree, Object argument) {
        // Every call throws. With a null tree, argument is cast to CastArgs and
        // NullPointerException follows; otherwise ClassCastException is thrown.
        if (tree == null) {
            CastArgs args = (CastArgs) argument;
            throw null;
        }
        throw new ClassCastException();
    }
}
