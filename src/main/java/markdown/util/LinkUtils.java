package markdown.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers of link reference definitions: label whitespace and the unescaping of
 * destinations and titles.
 */
public final class LinkUtils {
    /** A run of spaces, tabs and line breaks; labels collapse each run to one space. */
    public static final Pattern WHITESPACE = Pattern.compile("[ \t\r\n]+");

    /** A backslash before an ASCII punctuation character, or a character reference. */
    private static final Pattern ESCAPE_OR_REFERENCE = Pattern.compile(
            "\\\\[!\"#$%&'()*+,./:;<=>?@\\[\\\\\\]^_`{|}~-]"
                    + "|&(?:#[xX][0-9a-fA-F]{1,6}|#[0-9]{1,7}|[a-zA-Z][a-zA-Z0-9]{1,31});");

    private LinkUtils() {
    }

    /**
     * Drops the backslash of each escaped punctuation character and replaces character references
     * by the characters they stand for; a named reference that isn't known stays as written.
     */
    public static String normalize(String text) {
        if (text.indexOf('\\') < 0 && text.indexOf('&') < 0) {
            return text;
        }
        Matcher matcher = ESCAPE_OR_REFERENCE.matcher(text);
        StringBuilder out = new StringBuilder(text.length());
        int last = 0;
        while (matcher.find()) {
            out.append(text, last, matcher.start());
            String match = matcher.group();
            if (match.charAt(0) == '\\') {
                out.append(match.charAt(1));
            } else {
                out.append(decodeReference(match));
            }
            last = matcher.end();
        }
        out.append(text, last, text.length());
        return out.toString();
    }

    private static String decodeReference(String reference) {
        String body = reference.substring(1, reference.length() - 1);
        if (body.charAt(0) == '#') {
            int codePoint;
            try {
                boolean hex = body.length() > 1 && (body.charAt(1) == 'x' || body.charAt(1) == 'X');
                codePoint = hex ? Integer.parseInt(body.substring(2), 16) : Integer.parseInt(body.substring(1));
            } catch (NumberFormatException e) {
                return "\uFFFD";
            }
            // Zero and code points outside Unicode become the replacement character.
            if (codePoint == 0 || !Character.isValidCodePoint(codePoint)) {
                return "\uFFFD";
            }
            return new String(Character.toChars(codePoint));
        }
        switch (body) {
            case "amp":
                return "&";
            case "lt":
                return "<";
            case "gt":
                return ">";
            case "quot":
                return "\"";
            case "apos":
                return "'";
            case "nbsp":
                return "\u00A0";
            default:
                return reference;
        }
    }
}
