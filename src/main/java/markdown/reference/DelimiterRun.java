package markdown.reference;

import markdown.ast.Text;

/**
 * A run of one delimiter character in inline text (such as "**" or "_"), as the inline parser
 * finds it: the text node that holds its characters, whether it can open or close an emphasis,
 * its length when found and the length not used yet, and its neighbours on the delimiter stack.
 */
public final class DelimiterRun {
    public final Text node;
    public final char delimiterChar;
    public final boolean canOpen;
    public final boolean canClose;
    public final int originalLength;
    public int length;
    public DelimiterRun previous;
    public DelimiterRun next;

    /**
     * The run takes the whole literal of node; it is linked after previous on the stack.
     */
    public DelimiterRun(Text node, char delimiterChar, boolean canOpen, boolean canClose, DelimiterRun previous) {
        this.node = node;
        this.delimiterChar = delimiterChar;
        this.canOpen = canOpen;
        this.canClose = canClose;
        this.originalLength = node.literal.length();
        this.length = this.originalLength;
        this.previous = previous;
        if (previous != null) {
            previous.next = this;
        }
    }
}
