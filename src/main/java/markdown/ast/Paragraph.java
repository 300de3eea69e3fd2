package markdown.ast;

import app.core2.NavigationHolder;

/**
 * Block paragraph. accept passes itself so the holder receives the concrete type.
 */
public final class Paragraph extends BlockNode {
    @Override
    public final void accept(NavigationHolder v) {
        v.dispatch(this);
    }
}
