package app.di;

import javax.inject.Provider;

/** Map any {@link Provider} into an instance scoped to the component instance. */
public final class ScopedProvider implements Provider {
  public static final Object SENTINEL = new Object();
  public volatile ProviderDelegate delegate;
  public volatile Object value;

  /**
   * Cache the value of {@code delegate} for the life of the component.
   */
  public static Provider of(ProviderDelegate delegate) {
    // A wrapper that is already scoped is returned as it is, so a value is never cached twice.
    if (((Object) delegate) instanceof ScopedProvider) {
      return delegate; // Already scoped.
    }

    ScopedProvider scopedProvider = new ScopedProvider();
    // The sentinel, not null, marks "not yet computed", so a delegate that returns null is still
    // cached.
    scopedProvider.value = SENTINEL;
    scopedProvider.delegate = delegate;
    return scopedProvider;
  }

  @Override
  public final Object get() {
    Object result = value;
    // This is double-checked locking: the volatile read skips the lock once a value is stored.
    if (result == SENTINEL) {
      synchronized (this) {
        result = value;
        if (result == SENTINEL) {
          // The delegate may call back into this provider while building its value, and the lock
          // is reentrant.
          result = delegate.get();

          Object currentValue = value;
          // If a reentrant call already stored a different object, two instances would exist for
          // one scope.
          if (currentValue != SENTINEL && currentValue != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning different results: "
                    + currentValue + " & " + result + ". This is likely due to a circular "
                    + "dependency.");
          }
          value = result;

          // Null out the reference to the delegate since it will no longer be used.
          delegate = null;
        }
      }
    }
    return result;
  }
}
