/*
 * Wraps a continuation so a result arriving before the caller decides to suspend is handed back
 * directly, and one arriving after is forwarded to the delegate. The single result field moves
 * from UNDECIDED either to the value itself (resumed first, then getOrThrow returns it) or to
 * COROUTINE_SUSPENDED (getOrThrow first), then to RESUMED when resumeWith forwards. Both methods
 * race through compare-and-set on that field, so either call order works across threads, and a
 * second resume throws IllegalStateException. Context and caller frame come from the delegate.
 */
package kotlin.coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import coroutine.CoroutineSingletons;

import coroutine.impl.CallerFrame;

import base.Failure;

public final class SafeContinuation implements Continuation, CallerFrame {
    /**
     * Atomic access to the volatile result field shared by getOrThrow and resumeWith.
     */
    public static final AtomicReferenceFieldUpdater RESULT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
    public final Continuation delegate;
    private volatile Object result;

    public SafeContinuation(Continuation continuation) {
        this(continuation, CoroutineSingletons.UNDECIDED);
    }

    public SafeContinuation(Continuation continuation, CoroutineSingletons coroutineSingletons) {
        this.delegate = continuation;
        this.result = coroutineSingletons;
    }

    /**
     * Called by the suspending side; returns the value, throws a stored failure, or returns
     * COROUTINE_SUSPENDED when the result will come later through the delegate.
     */
    public final Object getOrThrow() {
        Object obj = this.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.UNDECIDED;
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (obj == coroutineSingletons) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = RESULT_UPDATER;
            while (true) {
                // Claims the undecided slot; on success the caller suspends and a later resumeWith
                // forwards to the delegate.
                if (atomicReferenceFieldUpdater.compareAndSet(this, coroutineSingletons, coroutineSingletons2)) {
                    return coroutineSingletons2;
                }
                // The compareAndSet lost to a concurrent resumeWith, so the value it stored is
                // reread.
                if (atomicReferenceFieldUpdater.get(this) != coroutineSingletons) {
                    obj = this.result;
                    break;
                }
            }
        }
        // The result was already forwarded to the delegate, so the caller still reports
        // suspension.
        if (obj == CoroutineSingletons.RESUMED) {
            return coroutineSingletons2;
        }
        // A stored failure is thrown as its original exception.
        if (obj instanceof Failure) {
            throw sneakyThrow(((Failure) obj).exception);
        }
        return obj;
    }

    @Override // coroutine.impl.CallerFrame
    public final CallerFrame getCallerFrame() {
        Continuation continuation = this.delegate;
        if (continuation instanceof CallerFrame) {
            return (CallerFrame) continuation;
        }
        return null;
    }

    @Override // kotlin.coroutines.Continuation
    public final CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override // kotlin.coroutines.Continuation
    public final void resumeWith(Object obj) {
        // The outer loop restarts whenever a compareAndSet loses to the other side, rereading the
        // state.
        while (true) {
            Object obj2 = this.result;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.UNDECIDED;
            // Nobody has suspended yet, so the result is stored for getOrThrow to return directly,
            // without calling the delegate; e.g. resumeWith("x") then getOrThrow() gives "x".
            if (obj2 == coroutineSingletons) {
                AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = RESULT_UPDATER;
                while (true) {
                    if (atomicReferenceFieldUpdater.compareAndSet(this, coroutineSingletons, obj)) {
                        return;
                    }
                    if (atomicReferenceFieldUpdater.get(this) != coroutineSingletons) {
                        break;
                    }
                }
            } else {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The state is neither UNDECIDED nor COROUTINE_SUSPENDED, so a result was already
                // given before.
                if (obj2 != coroutineSingletons2) {
                    throw new IllegalStateException("Already resumed");
                }
                AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2 = RESULT_UPDATER;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.RESUMED;
                while (true) {
                    // Marks the state RESUMED before forwarding, so a repeat call hits Already
                    // resumed instead of resuming the delegate twice.
                    if (atomicReferenceFieldUpdater2.compareAndSet(this, coroutineSingletons2, coroutineSingletons3)) {
                        this.delegate.resumeWith(obj);
                        return;
                    } else if (atomicReferenceFieldUpdater2.get(this) != coroutineSingletons2) {
                        break;
                    }
                }
            }
        }
    }

    public String toString() {
        return "SafeContinuation for " + this.delegate;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
