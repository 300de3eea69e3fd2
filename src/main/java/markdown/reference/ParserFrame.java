/*
 * Pairs a DelimiterNode with a column number, both fixed at construction.
 */
package markdown.reference;

import markdown.ast.DelimiterNode;

public final class ParserFrame {
    public final DelimiterNode block;
    public final int column;

    public ParserFrame(DelimiterNode block, int column) {
        this.block = block;
        this.column = column;
    }
}
