/*
 * Immutable pairing of a message with the Throwable behind it; either field may be whatever the
 * caller passed, including null.
 */
package continuation;

public final class StepResult {
    public final String message;
    public final Throwable cause;

    public StepResult(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }
}
