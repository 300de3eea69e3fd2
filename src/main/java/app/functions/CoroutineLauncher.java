package app.functions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * Static entry points for starting and scoping coroutines, as the compiled callers use them.
 */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    /**
     * Starts block in scope. Bit 0 of mask leaves context out (the scope's own context is used),
     * bit 1 leaves start out (CoroutineStart.DEFAULT); otherwise start is 1 for DEFAULT, 2 for
     * LAZY, 3 for ATOMIC and 4 for UNDISPATCHED.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        CoroutineContext launchContext = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart launchStart = (mask & 2) != 0 || start <= 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start - 1];
        return BuildersKt.launch(scope, launchContext, launchStart, block);
    }

    /**
     * Same as launch.
     */
    public static Job launch$default(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    /**
     * A scope over context; a Job is added when context holds none.
     */
    public static CoroutineScope scopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /**
     * A scope over context; a Job is added when context holds none.
     */
    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /**
     * A scope over context; a Job is added when context holds none.
     */
    public static CoroutineScope newScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /**
     * A supervisor job: the failure of one child does not cancel the others.
     */
    public static CompletableJob createContext() {
        return SupervisorKt.SupervisorJob(null);
    }

    /**
     * A supervisor job: the failure of one child does not cancel the others.
     */
    public static CompletableJob supervisorJob() {
        return SupervisorKt.SupervisorJob(null);
    }

    /**
     * A plain job without a parent.
     */
    public static CompletableJob newJob() {
        return JobKt.Job(null);
    }

    /**
     * Runs block in context and suspends the caller until it completes.
     */
    public static Object withContext(CoroutineContext context, Function2 block, Continuation completion) {
        return BuildersKt.withContext(context, block, completion);
    }

    /**
     * Cancels the scope's job and so every coroutine in it.
     */
    public static void cancel(CoroutineScope scope, java.util.concurrent.CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }

    /**
     * Cancels the job.
     */
    public static void cancel(Job job, java.util.concurrent.CancellationException cause) {
        job.cancel(cause);
    }

    /**
     * Passes an uncaught exception to the context's exception handler, or to the thread's.
     */
    public static void handleCoroutineException(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }

    /**
     * Passes an uncaught exception to the context's exception handler, or to the thread's.
     */
    public static void logError(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }

    /**
     * The object's identity hash in hexadecimal, as coroutine toString methods show it.
     */
    public static String identityString(Object value) {
        return DebugStringsKt.getHexAddress(value);
    }
}
