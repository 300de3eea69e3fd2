/*
 * Declares registering services by class, by instance or by factory, then building a
 * ServiceContainer.
 */
package app.di2;

import kotlin.jvm.functions.Function1;

public interface ServiceContainerBuilder {
    ServiceContainer build();

    <T> ServiceProvider register(Class<T> type);

    <T> ServiceProvider register(T instance);

    <T> ServiceProvider register(Function1 factory);
}
