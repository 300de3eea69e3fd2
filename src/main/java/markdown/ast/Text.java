/*
 * Leaf node holding a mutable literal string. describe makes toString print, for instance,
 * Text{literal=hi}.
 */
package markdown.ast;

import render.MarkdownVisitor;

public final class Text extends Node {
    public String literal;

    public Text(String literal) {
        this.literal = literal;
    }

    @Override
    public final void accept(MarkdownVisitor v) {
        v.dispatch(this);
    }

    @Override
    public final String describe() {
        return "literal=" + literal;
    }
}
