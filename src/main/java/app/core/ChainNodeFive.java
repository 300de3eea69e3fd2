/*
 * A singleton handler. Its class initializer registers a nested chain of five BoundingBox nodes
 * through ComposeGroups, and its accept method ends by throwing in every case.
 */
package app.core;

import handler.CastArgs;
import handler.PromoHandler;
import app.task.ComposeGroups;

public final class ChainNodeFive implements PromoHandler {
    public static final ChainNodeFive INSTANCE = new ChainNodeFive();

    static {
        // Java evaluates arguments first, so the innermost node, which wraps ChatSettings(1), is
        // built before the outer ones. The then indices run from 2 inside to 5 outside. INSTANCE
        // is already set when this block runs, because static initializers run in textual order.
        Class<BoundingBox> first = BoundingBox.class;
        Class<BoundingBox> second = BoundingBox.class;
        Class<BoundingBox> third = BoundingBox.class;
        Class<BoundingBox> fourth = BoundingBox.class;
        ComposeGroups.apply(ComposeGroups.node(BoundingBox.class,
                ComposeGroups.then(ComposeGroups.node(fourth,
                ComposeGroups.then(ComposeGroups.node(third, ComposeGroups.then(ComposeGroups.node(second, ComposeGroups.then(ComposeGroups.node(first, new ChatSettings(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object value, Object context) {
        // A null value throws NullPointerException, but only after context is cast to CastArgs,
        // which throws ClassCastException first if the cast fails. Any other value throws
        // ClassCastException.
        if (value == null) {
            CastArgs args = (CastArgs) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
