package netmodule;

/**
 * The app component's module of the JSON decoder (the Moshi instance with the app's adapters).
 * One class stands for several modules; mode says which one.
 */
public final class NetworkModule {
    public final int mode;

    public NetworkModule(int mode) {
        this.mode = mode;
    }
}
