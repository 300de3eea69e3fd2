package app.core;

/**
 * Finds where the parts of a markdown link reference definition end: its label, its destination
 * and its title. Backslash-escaped punctuation never ends a part.
 */
public abstract class LinkScanner {

    /**
     * The index of the ']' that ends a label whose content starts at {@code start}; the length of
     * the text when the label goes on past its end; -1 when an unescaped '[' comes first.
     */
    public static int findLabelEnd(int start, CharSequence text) {
        for (int i = start; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\') {
                if (TextScanner.isEscapable(text, i + 1)) {
                    i++;
                }
            } else if (c == ']') {
                return i;
            } else if (c == '[') {
                return -1;
            }
        }
        return text.length();
    }

    /**
     * The index just after a destination that starts at {@code start}, or -1 when there is none.
     * A destination in angle brackets ends after its '>' and holds no line break or '<'; another
     * one ends at a space or control character or at an unbalanced ')', holds balanced
     * parentheses at most 32 deep, and is not empty.
     */
    public static int findDestinationEnd(int start, CharSequence text) {
        if (start >= text.length()) {
            return -1;
        }
        if (text.charAt(start) == '<') {
            for (int i = start + 1; i < text.length(); i++) {
                char c = text.charAt(i);
                if (c == '\\') {
                    if (TextScanner.isEscapable(text, i + 1)) {
                        i++;
                    }
                } else if (c == '\n' || c == '<') {
                    return -1;
                } else if (c == '>') {
                    return i + 1;
                }
            }
            return -1;
        }
        int parens = 0;
        boolean empty = true;
        for (int i = start; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == ' ' || Character.isISOControl(c)) {
                return empty ? -1 : i;
            }
            if (c == '\\') {
                if (TextScanner.isEscapable(text, i + 1)) {
                    i++;
                }
            } else if (c == '(') {
                parens++;
                if (parens > 32) {
                    return -1;
                }
            } else if (c == ')') {
                if (parens == 0) {
                    return empty ? -1 : i;
                }
                parens--;
            }
            empty = false;
        }
        return text.length();
    }

    /**
     * The index of the {@code delimiter} that closes a title whose content starts at
     * {@code start}; the length of the text when the title goes on past its end; -1 when a title
     * closed by ')' meets an unescaped '('.
     */
    public static int findTitleEnd(CharSequence text, int start, char delimiter) {
        for (int i = start; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' && TextScanner.isEscapable(text, i + 1)) {
                i++;
            } else if (c == delimiter) {
                return i;
            } else if (delimiter == ')' && c == '(') {
                return -1;
            }
        }
        return text.length();
    }
}
