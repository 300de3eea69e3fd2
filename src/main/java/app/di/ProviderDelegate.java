package app.di;

import provider.ValueProvider;

/** A {@link ValueProvider} that {@link ScopedProvider} can wrap. */
public interface ProviderDelegate extends ValueProvider {}
