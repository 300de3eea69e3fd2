package markdown.reference;

import app.core.LinkScanner;
import app.core.TextScanner;
import app.ui.input.InputHandler;
import markdown.ast.BlockNode;
import markdown.ast.BulletList;
import markdown.parser.ParseResult;
import markdown.util.LinkUtils;
import util.LayoutTypeHelper;

import java.util.Locale;

/**
 * BlockParser implementation for link reference definitions.
 */
public final class LinkReferenceParser extends InputHandler {

    /**
     * Receives whatever raw text the definitions did not consume, through onInput.
     */
    public final BulletList paragraph = new BulletList();

    public final ReferenceDefinitionBuilder definitionBuilder = new ReferenceDefinitionBuilder();

    /**
     * A blank line ends the paragraph; any other line continues it at the current offset.
     */
    @Override
    public ParseResult createLayout(ParserState parserState) {
        // paragraphs may continue if there is no blank line.
        return parserState.blank ? null : ParseResult.of(parserState.offset);
    }

    @Override
    public void onTextChanged(CharSequence line) {
        // Scan the line for link reference definitions. Once a part does not fit,
        // the state becomes 6 and the rest of the text stays paragraph text.

        var builder = definitionBuilder;
        var rawText = builder.rawText;
        // Lines are joined with '\n'. rawText is cleared whenever a definition completes, so it
        // only ever holds unconsumed text.
        if (rawText.length() != 0) {
            rawText.append('\n');
        }
        rawText.append(line);

        var endLine = line.length();
        // i is the scan position; -1 marks the rest of the text as not a definition.
        int i = 0;
        // Loop over the definitions on this line.
        while (i < line.length()) {
            switch (LayoutTypeHelper.ordinal(builder.state)) {
                case 0: // state 1: start of a definition
                    int skipAfterIndent = TextScanner.skipWhitespace(line, i, endLine);

                    // A line that is empty after leading whitespace, or whose first character is
                    // not '[', is not a definition.
                    if (skipAfterIndent >= endLine || line.charAt(skipAfterIndent) != '[') {
                        i = -1;
                    } else {
                        builder.state = 2;
                        builder.labelBuffer = new StringBuilder();
                        i = skipAfterIndent + 1;
                        if (i >= endLine) {
                            // opening bracket at the end of the line: the label continues on the next line
                            builder.labelBuffer.append('\n');
                        }
                    }
                    break;
                case 1: // state 2: label
                    int jumpAfterLabelEnd = LinkScanner.findLabelEnd(i, line);
                    // -1 counts as failure. A result at endLine means the label continues on the
                    // next line. Any other result must point at ']'.
                    if (jumpAfterLabelEnd != -1) {
                        // found label end
                        builder.labelBuffer.append(line, i, jumpAfterLabelEnd);
                        if (jumpAfterLabelEnd >= endLine) {
                            // End of line, this might continue on the next line
                            builder.labelBuffer.append('\n');
                            i = jumpAfterLabelEnd;
                        } else if (line.charAt(jumpAfterLabelEnd) == ']') {
                            int colon = jumpAfterLabelEnd + 1;
                            // The label must be followed directly by ':' and may hold at most 999
                            // characters, counting the '\n' added for each line it spans.
                            if (colon < endLine && line.charAt(colon) == ':' && builder.labelBuffer.length() <= 999) {
                                var rawLabel = builder.labelBuffer.toString();
                                // Lower-cased with Locale.ROOT so the device locale cannot change
                                // the result; for example " Foo " becomes "foo".
                                var lowerLabel = rawLabel.trim().toLowerCase(Locale.ROOT);
                                var label = LinkUtils.WHITESPACE.matcher(lowerLabel).replaceAll(" ");
                                // A label that is empty after trimming, such as "[ ]:", is
                                // rejected.
                                if (!label.isEmpty()) {
                                    builder.label = label;
                                    builder.state = 3; // destination next
                                    // The +2 steps past both ']' and ':'.
                                    i = TextScanner.skipWhitespace(line, jumpAfterLabelEnd + 2, endLine); // skip spaces after colon.
                                } else {
                                    i = -1;
                                }
                            } else {
                                i = -1;
                            }
                        } else {
                            i = -1;
                        }
                    } else {
                        // scanned whole line but no label end
                        i = -1;
                    }
                    break;

                case 3: // state 4: start of the title
                    i = TextScanner.skipWhitespace(line, i, endLine);
                    if (i >= endLine) {
                        // line ends before non whitespace
                        builder.state = 1;
                        break;
                    }
                    // Only '"', '\'' and '(' open a title, and '(' is closed by ')'. Any other
                    // character means the definition has no title.
                    builder.titleDelimiter = 0;
                    switch (line.charAt(i)) {
                        case '"':
                        case '\'':
                            builder.titleDelimiter = line.charAt(i);
                            break;

                        case '(':
                            builder.titleDelimiter = ')';
                            break;
                    }
                    if (builder.titleDelimiter != 0) {
                        builder.state = 5;
                        builder.titleBuffer = new StringBuilder();
                        // skip delimiter
                        i += 1;
                        if (i == endLine) {
                            // need to explicitly append the missing newline.
                            // the line is not finished yet because we expect a title, which can be multiline.
                            builder.titleBuffer.append('\n');
                        }
                    } else {// no title
                        // This adds a definition only if complete was already set, which happens
                        // when the destination ended its line.
                        builder.finishDefinition();
                        builder.state = 1;
                    }
                    break;

                case 4: // state 5: title
                    // Read the same way as findLabelEnd: -1 fails, endLine means the title
                    // continues, and otherwise the closing delimiter at that index is skipped.
                    int jumpAfterTitleEnd = LinkScanner.findTitleEnd(line, i, builder.titleDelimiter);
                    if (jumpAfterTitleEnd != -1) {
                        // found title end
                        builder.titleBuffer.append(line, i, jumpAfterTitleEnd);
                        if (jumpAfterTitleEnd >= endLine) {
                            // the title continues on the next line
                            builder.titleBuffer.append('\n');
                            i = jumpAfterTitleEnd;
                        } else {
                            // Requires no trailing characters on the line
                            i = TextScanner.skipWhitespace(line, jumpAfterTitleEnd + 1, endLine);
                            // A title counts only when nothing but whitespace follows it on its
                            // line. Because the whole line was used, rawText is cleared.
                            if (i == endLine) {
                                builder.complete = true;
                                builder.finishDefinition();
                                rawText.setLength(0);
                                builder.state = 1;
                            } else {
                                i = -1;
                            }
                        }
                    } else {
                        // scanned whole line, but title has not ended.
                        i = -1;
                    }
                    break;
                case 2: // state 3: destination
                    // skip leading whitespace
                    int gotoDest = TextScanner.skipWhitespace(line, i, endLine);
                    int afterDestination = LinkScanner.findDestinationEnd(gotoDest, line);
                    if (afterDestination != -1) {
                        String raw;
                        // An angle-bracket destination is stored without its brackets: for "<a
                        // b>", raw is "a b".
                        if (line.charAt(gotoDest) == '<') {
                            raw = line.subSequence(gotoDest + 1, afterDestination - 1).toString();
                        } else {
                            raw = line.subSequence(gotoDest, afterDestination).toString();
                        }
                        builder.destination = raw;
                        // skipping trailing space.
                        i = TextScanner.skipWhitespace(line, afterDestination, endLine);
                        // A destination that ends its line already makes a full definition.
                        // rawText is cleared for that reason, and a title may still follow on the
                        // next line.
                        if (i >= endLine) {
                            builder.complete = true;
                            rawText.setLength(0);
                            builder.state = 4;
                        } else if (i != afterDestination) {// if it has whitespace
                            builder.state = 4;
                        } else {
                            // not whitespace or EOL after destination
                            i = -1;
                        }
                    } else {
                        i = -1;
                    }
                    break;
                case 5: // state 6: the rest is paragraph text
                    // Once state is 6, no later text is scanned; it only keeps collecting in
                    // rawText.
                    return;
            }

            if (i == -1) {
                // Not a link ref definition after all (remaining part).
                builder.state = 6;
                break;
            }
        }
    }

    @Override
    public void reset() {
        // The paragraph node is removed only when definitions consumed every line.
        if (this.definitionBuilder.rawText.length() == 0) {
            paragraph.unlink();
        }
    }

    @Override
    public BlockNode getStateValue() {
        return paragraph;
    }

    @Override
    public void onInput(LazyValue consumer) {
        var builder = definitionBuilder;
        // Only text left over from definitions is passed on as paragraph content.
        if (builder.rawText.length() > 0) {
            consumer.visit(builder.rawText.toString(), paragraph);
        }
    }
}
