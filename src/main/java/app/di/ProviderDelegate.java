package app.di;

import javax.inject.Provider;

/** A {@link Provider} that {@link ScopedProvider} can wrap. */
public interface ProviderDelegate extends Provider {}
