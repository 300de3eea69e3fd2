/*
 * A singleton handler whose class initializer registers four nested BoundingBox nodes through
 * ComposeGroups. Its accept method throws in every case.
 */
package app.core;

import handler.CastArgs;
import handler.PromoHandler;
import app.task.ComposeGroups;

public final class ChainNodeSeven implements PromoHandler {
    public static final ChainNodeSeven INSTANCE = new ChainNodeSeven();

    static {
        Class<BoundingBox> first = BoundingBox.class;
        Class<BoundingBox> second = BoundingBox.class;
        Class<BoundingBox> third = BoundingBox.class;
        // Arguments are evaluated first, so building starts at the node wrapping ChatSettings(1).
        // The then indices rise from 2 inside to 4 outside.
        ComposeGroups.apply(ComposeGroups.node(BoundingBox.class, ComposeGroups.then(ComposeGroups.node(third, ComposeGroups.then(ComposeGroups.node(second, ComposeGroups.then(ComposeGroups.node(first, new ChatSettings(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object value, Object context) {
        // A null value throws NullPointerException once context has been cast to CastArgs. A
        // non-null value throws ClassCastException.
        if (value == null) {
            CastArgs args = (CastArgs) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
