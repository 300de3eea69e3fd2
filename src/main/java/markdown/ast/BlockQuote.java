/*
 * Block node for a block quote; accept hands it to the visitor's dispatch overload for its type.
 */
package markdown.ast;

import render.MarkdownVisitor;

public final class BlockQuote extends BlockNode {
    @Override
    public final void accept(MarkdownVisitor v) {
        v.dispatch(this);
    }
}
