/*
 * Block node recording list marker details: bullet character, start number, marker offset,
 * delimiter and info string, all public fields.
 */
package markdown.ast;

import render.MarkdownVisitor;

public final class ListItem extends BlockNode {
    public char bulletChar;
    public int startNumber;
    public int markerOffset;
    public String delimiter;
    public String info;

    @Override
    public final void accept(MarkdownVisitor v) {
        v.dispatch(this);
    }
}
