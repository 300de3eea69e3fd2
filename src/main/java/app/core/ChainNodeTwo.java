/*
 * A singleton handler whose class initializer registers a chain of six nested BoundingBox nodes
 * through ComposeGroups. Its accept method never returns normally.
 */
package app.core;

import handler.CastArgs;
import handler.PromoHandler;
import app.task.ComposeGroups;

public final class ChainNodeTwo implements PromoHandler {
    public static final ChainNodeTwo INSTANCE = new ChainNodeTwo();

    static {
        Class<BoundingBox> first = BoundingBox.class;
        Class<BoundingBox> second = BoundingBox.class;
        Class<BoundingBox> third = BoundingBox.class;
        Class<BoundingBox> fourth = BoundingBox.class;
        Class<BoundingBox> fifth = BoundingBox.class;
        // Because arguments are evaluated before the call, the node wrapping ChatSettings(1) is
        // built first. Each enclosing then takes the next index, from 2 to 6. The block runs once,
        // at class initialization, after INSTANCE is assigned.
        ComposeGroups.apply(ComposeGroups.node(BoundingBox.class,
                ComposeGroups.then(ComposeGroups.node(fifth,
                ComposeGroups.then(ComposeGroups.node(fourth,
                ComposeGroups.then(ComposeGroups.node(third, ComposeGroups.then(ComposeGroups.node(second, ComposeGroups.then(ComposeGroups.node(first, new ChatSettings(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object value, Object context) {
        // A null value throws NullPointerException after context is cast to CastArgs. A failing
        // cast throws ClassCastException instead. A non-null value always throws
        // ClassCastException.
        if (value == null) {
            CastArgs args = (CastArgs) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
