package flow;

/**
 * A flow that can be rebuilt with a different context and buffer settings.
 */
public interface FlowFactory extends Eh.i_2 {
    Eh.i_2 applyContext(eh.j_2 coroutineContext, int capacity, int overflow);
}
