package app.di2;

/**
 * One registration of a service container: resolves the service it stands for, with the locator
 * of the container for the services that it needs in turn.
 */
public abstract class ServiceProvider {
    public abstract Object resolve(ServiceLocator locator);
}
