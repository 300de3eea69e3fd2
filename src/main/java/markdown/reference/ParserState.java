package markdown.reference;

import app.ui.input.InputHandler;

/**
 * Where the document parser stands on the current line, as the open block parsers read it when
 * they decide whether their block continues: the character index in the line ({@code offset}),
 * the column of that position with tabs expanded ({@code index}), the character index of the
 * next non-space character ({@code nextIndex}), how many columns of whitespace lie before it
 * ({@code indent}), whether the rest of the line is blank, and the deepest open block parser.
 */
public final class ParserState {
    public final int offset;
    public final int index;
    public final int nextIndex;
    public final int indent;
    public final boolean blank;
    public final InputHandler tip;

    public ParserState(int offset, int index, int nextIndex, int indent, boolean blank, InputHandler tip) {
        this.offset = offset;
        this.index = index;
        this.nextIndex = nextIndex;
        this.indent = indent;
        this.blank = blank;
        this.tip = tip;
    }

    /**
     * The deepest block parser that is still open on this line.
     */
    public InputHandler getTip() {
        return tip;
    }
}
