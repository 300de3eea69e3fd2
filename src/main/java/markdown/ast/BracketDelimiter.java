/*
 * Delimiter node that remembers a bracket character and its position. As a BlockNode, it needs a
 * block parent.
 */
package markdown.ast;

import render.MarkdownVisitor;

public final class BracketDelimiter extends DelimiterNode {
    public char delimiterChar;
    public int position;

    @Override
    public final void accept(MarkdownVisitor v) {
        v.dispatch(this);
    }
}
