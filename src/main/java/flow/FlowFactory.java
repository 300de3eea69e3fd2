/*
 * Flow that can produce a variant with another context and buffer settings.
 */
package flow;

public interface FlowFactory extends kotlinx.coroutines.flow.Flow {
    kotlinx.coroutines.flow.Flow applyContext(kotlin.coroutines.CoroutineContext coroutineContext, int capacity, int overflow);
}
