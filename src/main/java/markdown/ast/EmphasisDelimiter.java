package markdown.ast;

import app.core2.NavigationHolder;

/**
 * As a DelimiterNode, it inherits BlockNode's rule that only block nodes may be its parent.
 */
public final class EmphasisDelimiter extends DelimiterNode {
    public char delimiterChar;

    @Override
    public final void accept(NavigationHolder v) {
        v.dispatch(this);
    }
}
