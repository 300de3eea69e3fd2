/*
 * Wraps one preset object as a ServiceProvider; resolve returns it unchanged and ignores the
 * locator.
 */
package app.di2;

public final class InstanceServiceProvider extends ServiceProvider {
    private Object instance;

    public InstanceServiceProvider(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object resolve(ServiceLocator locator) {
        return instance;
    }
}
