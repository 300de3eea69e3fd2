/*
 * Shared collector that discards every emitted value and returns kotlin.Unit.INSTANCE at once,
 * never suspending.
 */
package flow;

public final class NoOpCollector implements kotlinx.coroutines.flow.FlowCollector {
    public static final NoOpCollector instance = new NoOpCollector();

    @Override
    public Object emit(Object t, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
