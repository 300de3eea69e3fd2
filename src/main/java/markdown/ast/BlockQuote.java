package markdown.ast;

import app.core2.NavigationHolder;

/**
 * Block container. BlockNode's setParent lets only block nodes become its parent.
 */
public final class BlockQuote extends BlockNode {
    @Override
    public final void accept(NavigationHolder v) {
        v.dispatch(this);
    }
}
