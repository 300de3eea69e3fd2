package httpmodule;

/**
 * The app component's module of the shared HTTP client, from which the API key provider and the
 * service factories build their clients.
 */
public final class RetrofitModule {
}
