/*
 * Inline node carrying a code literal; unlike block nodes, it accepts any parent.
 */
package markdown.ast;

import render.MarkdownVisitor;

public final class Code extends Node {
    public String literal;

    @Override
    public final void accept(MarkdownVisitor v) {
        v.dispatch(this);
    }
}
