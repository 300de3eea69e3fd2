/*
 * A continuation handler around a DelimiterNode that tracks the lines after a blank one.
 * createLayout records blank lines, counts the non-blank lines that follow, and always continues
 * at the current offset. isCompatible accepts only a ThematicBreak. It deactivates the block when
 * exactly one non-blank line came after the last blank line.
 */
package markdown.reference;

import app.ui.input.InputHandler;
import markdown.ast.BlockNode;
import markdown.ast.DelimiterNode;
import markdown.ast.ThematicBreak;
import markdown.parser.ParseResult;

public final class ContinuationParser extends InputHandler {

    public final DelimiterNode block;
    // set by a blank line
    public boolean sawBlankLine;
    // non-blank lines since the last blank line
    public int blankLineCount;
    public ContinuationParser(DelimiterNode block) {
        this.block = block;
    }

    @Override
    public boolean isCompatible(BlockNode next) {
        if (next instanceof ThematicBreak) {
            // Example: a blank line, one text line, then a ThematicBreak gives a count of 1, so
            // the block is deactivated. With two text lines the count is 2 and the block stays
            // active.
            if (sawBlankLine && blankLineCount == 1) {
                block.active = false;
                sawBlankLine = false;
            }
            return true;
        }
        return false;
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

        if (parserState.blank) {
            sawBlankLine = true;
            blankLineCount = 0;
        } else {
            if (sawBlankLine) {
                blankLineCount++;
            }
        }

        // A result is returned for every line, including blank ones, so this handler never ends
        // the block by itself.
        return ParseResult.of(parserState.offset);
    }
}
