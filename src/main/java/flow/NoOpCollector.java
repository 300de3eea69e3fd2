package flow;

/**
 * Shared collector that discards every value and never suspends.
 */
public final class NoOpCollector implements Eh.j_2 {
    public static final NoOpCollector instance = new NoOpCollector();

    @Override
    public Object emit(Object t, eh.d_2 continuation) {
        return Zg.z_2.a;
    }
}
