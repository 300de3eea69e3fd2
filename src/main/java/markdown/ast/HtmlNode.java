/*
 * Node holding an HTML literal; it extends Node directly, so it accepts any parent.
 */
package markdown.ast;

import render.MarkdownVisitor;

public final class HtmlNode extends Node {
    public String literal;

    @Override
    public final void accept(MarkdownVisitor v) {
        v.dispatch(this);
    }
}
