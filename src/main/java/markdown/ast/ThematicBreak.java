/*
 * Block node for a thematic break, visited through the dispatch overload for its type.
 */
package markdown.ast;

import render.MarkdownVisitor;

public final class ThematicBreak extends BlockNode {

    @Override
    public final void accept(MarkdownVisitor v) {
        v.dispatch(this);
    }

}
