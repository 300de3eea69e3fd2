package markdown.reference;

import markdown.ast.BlockNode;

/**
 * Parses the inline content of a finished block: the raw text is turned into inline nodes that
 * are appended to the block.
 */
public interface LazyValue {
    void visit(String content, BlockNode block);
}
