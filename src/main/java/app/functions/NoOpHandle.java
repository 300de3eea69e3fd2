/*
 * A shared handle that does nothing: dispose has no effect, there is no parent, and tryHandle
 * declines every throwable by returning false.
 */
package app.functions;

public final class NoOpHandle implements DisposableHandle, ChildHandle {
    /**
     * The class holds no state, so this one instance serves every caller.
     */
    public static final NoOpHandle instance = new NoOpHandle();

    @Override
    public final void dispose() {
    }

    @Override
    public final Job getParent() {
        return null;
    }

    @Override
    public final boolean tryHandle(Throwable th) {
        return false;
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
