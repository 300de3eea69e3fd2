package markdown.ast;

import app.core2.NavigationHolder;

/**
 * level is a plain int. This class enforces no range on it.
 */
public final class Heading extends BlockNode {
    public int level;

    @Override
    public final void accept(NavigationHolder v) {
        v.dispatch(this);
    }
}
