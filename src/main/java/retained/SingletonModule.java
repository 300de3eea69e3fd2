package retained;

/**
 * The app component's module of the server interfaces: each API binding is created from the
 * shared service factory. One class stands for several modules; mode says which one.
 */
public final class SingletonModule {
    public final int mode;

    public SingletonModule(int mode) {
        this.mode = mode;
    }
}
