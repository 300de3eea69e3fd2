package markdown.ast;

import app.core2.NavigationHolder;

/**
 * Block holding literal code text. literal stays null until it is assigned.
 */
public final class FencedCodeBlock extends BlockNode {
    public String literal;

    @Override
    public final void accept(NavigationHolder v) {
        v.dispatch(this);
    }
}
