/*
 * Runtime exception that keeps the Throwable passed in. The constructor checks the throwable and
 * then the thread with Preconditions.checkNotNull, each with its own message, and stores only the
 * throwable.
 */
package app.crash;

import androidx.lifecycle.ToastDisplayer;

import app.ui.components.Preconditions;

public final class CrashReportException extends RuntimeException {
    private static final long serialVersionUID = 142345454265713915L;
    public final Throwable throwable;

    public CrashReportException(ToastDisplayer toastDisplayer, Throwable th, Thread thread) {
        Preconditions.checkNotNull(th, "Throwable is required.");
        this.throwable = th;
        Preconditions.checkNotNull(thread, "Thread is required.");
    }
}
