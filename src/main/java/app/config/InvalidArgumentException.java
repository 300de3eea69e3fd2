/*
 * IllegalArgumentException subtype that only carries the given message string.
 */
package app.config;

public final class InvalidArgumentException extends IllegalArgumentException {
    public InvalidArgumentException(String str) {
        super(str);
    }
}
