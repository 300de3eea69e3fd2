/*
 * Block node holding a fenced code literal, dispatched to the visitor by its own type.
 */
package markdown.ast;

import render.MarkdownVisitor;

public final class FencedCodeBlock extends BlockNode {
    public String literal;

    @Override
    public final void accept(MarkdownVisitor v) {
        v.dispatch(this);
    }
}
