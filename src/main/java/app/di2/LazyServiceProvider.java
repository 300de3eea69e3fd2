/*
 * Builds its service on the first resolve by passing the locator to the factory, then caches it; a
 * null result is not cached, so the factory runs again next time.
 */
package app.di2;

import kotlin.jvm.functions.Function1;

public final class LazyServiceProvider extends ServiceProvider {
    private Object instance;
    private final Function1 factory;

    public LazyServiceProvider(Function1 factory) {
        this.factory = factory;
    }

    @Override
    public Object resolve(ServiceLocator locator) {
        Object value = this.instance;
        if (value != null) {
            return value;
        }
        return this.instance = factory.invoke(locator);
    }
}
