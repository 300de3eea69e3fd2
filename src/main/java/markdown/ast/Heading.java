/*
 * Block node with a heading level; accept passes it to the visitor's matching overload.
 */
package markdown.ast;

import render.MarkdownVisitor;

public final class Heading extends BlockNode {
    public int level;

    @Override
    public final void accept(MarkdownVisitor v) {
        v.dispatch(this);
    }
}
