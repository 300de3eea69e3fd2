/*
 * A singleton handler whose class initializer registers three nested BoundingBox nodes through
 * ComposeGroups. Its accept method always throws.
 */
package app.core;

import handler.CastArgs;
import handler.PromoHandler;
import app.task.ComposeGroups;

public final class ChainNodeThree implements PromoHandler {
    public static final ChainNodeThree INSTANCE = new ChainNodeThree();

    static {
        Class<BoundingBox> first = BoundingBox.class;
        Class<BoundingBox> second = BoundingBox.class;
        // The innermost node, which wraps ChatSettings(1), is built first. The then indices are 2
        // for the inner node and 3 for the outer one.
        ComposeGroups.apply(ComposeGroups.node(BoundingBox.class, ComposeGroups.then(ComposeGroups.node(second, ComposeGroups.then(ComposeGroups.node(first, new ChatSettings(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object context) {
        // A null value throws NullPointerException after the context cast. A non-null value throws
        // ClassCastException.
        if (value == null) {
            CastArgs args = (CastArgs) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
