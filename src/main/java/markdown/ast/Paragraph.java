/*
 * Block node for a paragraph, visited through the dispatch overload for its type.
 */
package markdown.ast;

import render.MarkdownVisitor;

public final class Paragraph extends BlockNode {
    @Override
    public final void accept(MarkdownVisitor v) {
        v.dispatch(this);
    }
}
