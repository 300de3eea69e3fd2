/*
 * Marker Provider subtype that ScopedProvider.of accepts for wrapping.
 */
package scoped.provider;

import javax.inject.Provider;

public interface ScopedProviderSource extends Provider {
}
