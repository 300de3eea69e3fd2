/*
 * Runs a body as a coroutine tied to this job: the constructor builds the continuation once
 * through O7.I_2.a, and runCoroutine starts it, reporting any failure as this job's result and
 * then rethrowing it.
 */
package app.functions;

public final class ContinuationRunner extends ExceptionJob {
    public final eh.d_2 coroutine;

    public ContinuationRunner(eh.j_2 context, kotlin.jvm.functions.Function2 body) {
        super(context, false);
        this.coroutine = O7.I_2.a(this, this, body);
    }

    @Override
    public final void runCoroutine() {
        eh.d_2 continuationCreateCoroutine = this.coroutine;
        try {
            Gh.a_2.h(O7.I_2.d(continuationCreateCoroutine), kotlin.Unit.INSTANCE);
        } catch (Throwable th) {
            // A ConnectionConfig failure is unwrapped to its inner throwable, so the recorded
            // result and the rethrow both carry the underlying error.
            Throwable combinators = th instanceof ConnectionConfig ? ((ConnectionConfig) th).inner : th;
            // The failure is handed to resumeWith before the rethrow, so the job completes with it
            // even though the caller also receives the throwable.
            resumeWith(new Zg.k_2(combinators));
            throw rethrow(combinators);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
