/*
 * A job base that passes each unhandled exception, with its context, to
 * CoroutineLauncher.handleCoroutineException and always reports it as handled.
 */
package app.functions;

public class ExceptionJob extends JobBase {
    @Override
    public final boolean handleJobException(Throwable th) {
        CoroutineLauncher.handleCoroutineException(this.context, th);
        return true;
    }

    public ExceptionJob(eh.j_2 coroutineContext, boolean z) {
        super(coroutineContext, z);
    }
}
