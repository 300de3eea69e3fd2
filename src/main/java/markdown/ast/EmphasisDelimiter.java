/*
 * Delimiter node storing its delimiter character; as a DelimiterNode, it needs a block parent.
 */
package markdown.ast;

import render.MarkdownVisitor;

public final class EmphasisDelimiter extends DelimiterNode {
    public char delimiterChar;

    @Override
    public final void accept(MarkdownVisitor v) {
        v.dispatch(this);
    }
}
