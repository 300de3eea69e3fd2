/*
 * Soft break node with no fields, routed to the visitor through dispatch.
 */
package markdown.ast;

import render.MarkdownVisitor;

public final class SoftBreak extends Node {
    @Override
    public final void accept(MarkdownVisitor v) {
        v.dispatch(this);
    }
}
