package support;

import app.di3.AppComponent;
import app.di3.ProviderFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Builds the app component's provider of one application-wide binding: the binding is made once,
 * on the first get, and the same instance is handed out afterwards.
 */
public final class StringHash {
    public static Provider create(AppComponent component, int switchingId) {
        return DoubleCheck.provider(new ProviderFactory(component, switchingId, 1));
    }
}
