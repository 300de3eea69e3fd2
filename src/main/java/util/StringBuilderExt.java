package util;

/**
 * Finishes the toString texts that classes start in a StringBuilder.
 */
public final class StringBuilderExt {
    private StringBuilderExt() {}

    /**
     * Appends the value and then the closing character, and returns the whole string.
     */
    public static String appendAndBuild(StringBuilder builder, int value, char suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
