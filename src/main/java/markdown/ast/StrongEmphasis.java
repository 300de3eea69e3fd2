/*
 * Strong emphasis node with no fields of its own, routed to the visitor through dispatch.
 */
package markdown.ast;

import render.MarkdownVisitor;

public final class StrongEmphasis extends Node {

    @Override
    public final void accept(MarkdownVisitor v) {
        v.dispatch(this);
    }

}
