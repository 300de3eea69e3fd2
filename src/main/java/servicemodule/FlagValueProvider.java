package servicemodule;

/**
 * The app component's module of the Retrofit services: the app server's and the payment server's
 * service factories, built on the shared HTTP client and JSON decoder. One class stands for
 * several modules; mode says which one.
 */
public final class FlagValueProvider {
    public final int mode;

    public FlagValueProvider(int mode) {
        this.mode = mode;
    }
}
