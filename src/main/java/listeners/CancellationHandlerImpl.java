package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuation;

/**
 * A task completion listener that resumes a suspended caller; kind selects the target's role.
 */
public final class CancellationHandlerImpl implements OnCompleteListener {
    public final Object target;
    public final int kind;

    public CancellationHandlerImpl(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        switch (this.kind) {
            // The awaiting continuation gets the task's result, its exception, or is cancelled
            // with the task.
            case 0: {
                CancellableContinuation continuation = (CancellableContinuation) this.target;
                Exception exception = task.getException();
                if (exception != null) {
                    continuation.resumeWith(ResultKt.createFailure(exception));
                } else if (task.isCanceled()) {
                    continuation.cancel(null);
                } else {
                    continuation.resumeWith(task.getResult());
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown listener kind " + this.kind);
        }
    }
}
