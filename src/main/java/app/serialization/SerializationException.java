/*
 * Extends IllegalArgumentException, so handlers for that type also catch this error and its
 * subclasses.
 */
package app.serialization;

public class SerializationException extends IllegalArgumentException {
    public SerializationException(String str) {
        super(str);
    }

    public SerializationException(String str, Throwable th) {
        super(str, th);
    }
}
