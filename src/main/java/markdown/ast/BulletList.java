/*
 * Block node for a bullet list, visited through the dispatch overload for its type.
 */
package markdown.ast;

import render.MarkdownVisitor;

public final class BulletList extends BlockNode {
    @Override
    public final void accept(MarkdownVisitor v) {
        v.dispatch(this);
    }
}
