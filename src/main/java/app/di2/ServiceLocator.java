/*
 * Declares lookups of services by class: all matches, a single one, a nullable one that declares
 * reflection exceptions, and a presence test.
 */
package app.di2;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface ServiceLocator {
    <T> List<T> getAllServices(Class<T> type);

    <T> T getService(Class<T> type);

    <T> T getServiceOrNull(Class<T> type) throws IllegalAccessException, InstantiationException, InvocationTargetException;

    <T> boolean hasService(Class<T> type);
}
