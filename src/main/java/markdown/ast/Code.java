package markdown.ast;

import app.core2.NavigationHolder;

/**
 * Inline code span. Unlike the code blocks, it accepts any parent node.
 */
public final class Code extends Node {
    public String literal;

    @Override
    public final void accept(NavigationHolder v) {
        v.dispatch(this);
    }
}
