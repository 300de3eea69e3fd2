package app.di2;

/**
 * The container that a ServiceContainerBuilder builds: the locator of the services registered
 * with it.
 */
public interface ServiceContainer extends ServiceLocator {
}
