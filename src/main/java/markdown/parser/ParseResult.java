package markdown.parser;

/**
 * How an open block parser takes the current line: it continues at newIndex (a character
 * index) or at newColumn (a column, tabs expanded), whichever is not -1, and finalize closes the
 * block after this line. A parser that does not continue returns null instead.
 */
public final class ParseResult {
    public final int newIndex;
    public final int newColumn;
    public final boolean finalize;

    public ParseResult(int newIndex, int newColumn, boolean finalize) {
        this.newIndex = newIndex;
        this.newColumn = newColumn;
        this.finalize = finalize;
    }

    /**
     * Continues the block at the given character index of the line.
     */
    public static ParseResult of(int index) {
        return new ParseResult(index, -1, false);
    }
}
