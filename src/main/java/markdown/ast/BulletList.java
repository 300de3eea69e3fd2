package markdown.ast;

import app.core2.NavigationHolder;

/**
 * Block list container with no fields, dispatched as its own type.
 */
public final class BulletList extends BlockNode {
    @Override
    public final void accept(NavigationHolder v) {
        v.dispatch(this);
    }
}
