package util;

/**
 * Builders of short strings for messages and generated toString texts.
 */
public final class Strings {
    private Strings() {}

    /**
     * The string forms of the parts joined in order; a null part gives "null".
     */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
