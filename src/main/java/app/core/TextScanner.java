package app.core;

/**
 * Scans markdown source text for the parsers.
 */
public abstract class TextScanner {

    /**
     * The index of the first character from {@code start} on that is neither a space nor a tab,
     * or {@code end} when there is none before it.
     */
    public static int skipWhitespace(CharSequence text, int start, int end) {
        for (int i = start; i < end; i++) {
            char c = text.charAt(i);
            if (c != ' ' && c != '\t') {
                return i;
            }
        }
        return end;
    }

    /**
     * Whether the character at {@code index} is ASCII punctuation, which a backslash escapes.
     */
    public static boolean isEscapable(CharSequence text, int index) {
        if (index >= text.length()) {
            return false;
        }
        char c = text.charAt(index);
        return (c >= '!' && c <= '/') || (c >= ':' && c <= '@') || (c >= '[' && c <= '`') || (c >= '{' && c <= '~');
    }
}
