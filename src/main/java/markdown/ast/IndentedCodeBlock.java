package markdown.ast;

import app.core2.NavigationHolder;

/**
 * Same shape as FencedCodeBlock but a separate type, so dispatch can tell the two apart.
 */
public final class IndentedCodeBlock extends BlockNode {
    public String literal;

    @Override
    public final void accept(NavigationHolder v) {
        v.dispatch(this);
    }
}
