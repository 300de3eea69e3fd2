package markdown.reference;

import app.ui.input.InputHandler;
import markdown.ast.BlockNode;
import markdown.ast.BulletList;
import markdown.ast.DelimiterNode;
import markdown.ast.ThematicBreak;
import markdown.parser.ParseResult;

/**
 * Block parser that continues while lines are indented by at least {@code indent} columns.
 */
public final class IndentedBlockParser extends InputHandler {

    public final ThematicBreak block = new ThematicBreak();
    public final int indent;
    public boolean inContainer;// set on a blank line while the tip is a BulletList or ThematicBreak

    public IndentedBlockParser(int indent) {
        this.indent = indent;
    }

    @Override
    public boolean isCompatible(BlockNode next) {
        // inContainer keeps its value until the next blank line with content recomputes it, so
        // every call until then deactivates the parent.
        if (inContainer) {
            // the enclosing DelimiterNode is no longer active
            var parent = (BlockNode) block.parent;
            // Only a DelimiterNode parent carries the active flag; other parents are left
            // unchanged.
            if (parent instanceof DelimiterNode previous) {
                previous.active = false;
            }
        }
        // Any child block type is accepted.
        return true;
    }

    @Override
    public BlockNode getStateValue() {
        return block;
    }

    @Override
    public boolean isDismissable() {
        return true;
    }

    @Override
    public ParseResult createLayout(ParserState parserState) {
        ParseResult parseResult;
        // A content line needs at least indent columns, and the indent is consumed: index 2 with
        // indent 4 continues at index 6.
        if (!parserState.blank && parserState.indent >= indent) {
            int newIndex = parserState.index + indent;
            parseResult = new ParseResult(-1, newIndex, false);
        } else if (parserState.blank && block.firstChild != null) {
            // but only if there already was content (so skip leading blank lines)
            var tip = parserState.getTip().getStateValue();
            inContainer = tip instanceof BulletList || tip instanceof ThematicBreak;
            parseResult = ParseResult.of(parserState.nextIndex);
        } else {
            // A non-blank line with too little indent, or a blank line before any content, ends
            // this block.
            parseResult = null;
        }
        return parseResult;
    }
}
