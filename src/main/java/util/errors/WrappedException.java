/*
 * Unchecked exception carrying a message, whose getCause returns the public cause field rather
 * than a cause stored by Throwable.
 */
package util.errors;

public final class WrappedException extends RuntimeException {
    public Throwable cause;

    @Override // java.lang.Throwable
    public final Throwable getCause() {
        return this.cause;
    }

    public WrappedException(String str) {
        super(str);
    }
}
