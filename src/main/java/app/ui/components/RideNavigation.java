/*
 * Helpers for tasks and navigation: suspending until a task finishes, turning a finished task into
 * a value or a Failure, and navigating to the main route while popping the root graph.
 */
package app.ui.components;

import com.google.android.gms.tasks.Task;

import callbacks.ResultCallback;
import coroutine.impl.Continuation;
import executors.CallbackExecutor;
import app.ui.payment.CoroutineIntrinsicsKt;
import app.functions.CancellableContinuation;
import navigation.NavController;
import navigation.NavOptionsBuilder;
import results.Failure;
import tasks.TaskImpl;
import app.text2.DigitsExtractor;

import java.util.concurrent.CancellationException;

public abstract class RideNavigation {
    /**
     * A task that is already complete gives its result at once, or throws its error or
     * cancellation. Otherwise the continuation is resumed by the completion listener, and
     * getResult gives the suspended value.
     */
    public static Object awaitTask(TaskImpl taskImpl, Continuation continuation) {
        if (taskImpl.isComplete()) {
            Exception exception = taskImpl.getException();
            if (exception != null) {
                // Rethrows the task's exception unchanged, checked or not, through the erased
                // generic throw; an exception wins over the cancelled check below.
                RideNavigation.<RuntimeException>throwUnchecked(exception);
            }
            if (taskImpl.isCanceled()) {
                throw new CancellationException("Task " + taskImpl + " was cancelled normally.");
            }
            return taskImpl.getResult();
        }
        // A task still running suspends: the continuation is intercepted and wrapped, made
        // cancellable, then resumed by the completion callback, which runs on CallbackExecutor.
        CancellableContinuation cancellableContinuation = new CancellableContinuation(1, CoroutineIntrinsicsKt.intercepted(continuation));
        // Cancellability is set up before the listener is attached, so a task that completes at
        // once resumes a continuation that is already prepared.
        cancellableContinuation.initCancellability();
        taskImpl.addOnCompleteListener(CallbackExecutor.INSTANCE, new ResultCallback(cancellableContinuation, 2));
        return cancellableContinuation.getResult();
    }


    /**
     * Pops the back stack up to and including the taxiRootGraph route without saving state, then
     * navigates to taxiMainRoute without single-top or state restore.
     */
    public static void popToTaxiRoot(NavController navController) {
        NavOptionsBuilder navOptionsBuilder = new NavOptionsBuilder();
        if (DigitsExtractor.isBlank("taxiRootGraph")) {
            throw new IllegalArgumentException("Cannot pop up to an empty route");
        }
        navOptionsBuilder.inclusive = true;
        navOptionsBuilder.saveState = false;
        navOptionsBuilder.popUpToRoute = "taxiRootGraph";
        navOptionsBuilder.popUpToId = -1;
        navOptionsBuilder.launchSingleTop = false;
        navOptionsBuilder.restoreState = false;
        NavController.navigate(navController, "taxiMainRoute", navOptionsBuilder.build(), 4);
    }

    /**
     * Success returns the raw result; a cancelled task gives Failure(CancellationException) and
     * any other failure gives Failure of the task's exception, or of a generic Exception when it
     * has none. The canceled check casts to TaskImpl, so another Task implementation that was not
     * successful throws ClassCastException.
     */
    public static final Object toResult(Task task) {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (((TaskImpl) task).canceled) {
            CancellationException cancellation = new CancellationException("Task was canceled");
            return new Failure(cancellation);
        }
        Exception exception = task.getException();
        Exception error = exception == null ? new Exception("Unknown error occurred") : exception;
        return new Failure(error);
    }

    /**
     * Erasure turns the cast to T into a no-op, so any Throwable escapes without a throws clause
     * or wrapping.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
