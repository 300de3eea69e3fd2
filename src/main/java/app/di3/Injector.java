package app.di3;

/**
 * Implemented by the application's component: the component that fills the rider application's
 * injected fields (see InjectingApplication.onCreate).
 */
public interface Injector {
}
