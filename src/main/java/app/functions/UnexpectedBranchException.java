/*
 * A runtime exception with several constructors; the int variant arguments are accepted but never
 * read.
 */
package app.functions;

public class UnexpectedBranchException extends RuntimeException {
    public UnexpectedBranchException() {
    }

    public UnexpectedBranchException(Throwable th) {
        // This copies th's message, using an empty string when the message is null, and takes th's
        // cause rather than th itself.
        super(th.getMessage() == null ? "" : th.getMessage(), th.getCause());
    }

    public UnexpectedBranchException(int variant) {
    }

    public UnexpectedBranchException(String str) {
        super(str);
    }

    public UnexpectedBranchException(String str, Throwable th) {
        super(str, th);
    }

    public UnexpectedBranchException(Throwable th, int variant) {
        super(th);
    }
}
