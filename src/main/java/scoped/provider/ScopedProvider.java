/*
 * Memoizes a ScopedProviderSource. of() wraps a source, and get() asks the source on first use,
 * stores the result in a volatile field and then drops the source.
 */
package scoped.provider;

import javax.inject.Provider;

public final class ScopedProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile ScopedProviderSource factory;
    public volatile Object instance;

    public static Provider of(ScopedProviderSource scopedProviderSource) {
        // A source that is already a ScopedProvider is returned as is, so wrapping twice adds no
        // second layer.
        if ((Object) scopedProviderSource instanceof ScopedProvider) {
            return scopedProviderSource;
        }
        ScopedProvider scopedProvider = new ScopedProvider();
        scopedProvider.instance = UNINITIALIZED;
        scopedProvider.factory = scopedProviderSource;
        return scopedProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        Object result = this.instance;
        Object obj = UNINITIALIZED;
        // Double-checked locking: the read outside the lock skips locking once a value is stored,
        // and the read inside the lock picks up a value another thread stored meanwhile.
        if (result == obj) {
            synchronized (this) {
                result = this.instance;
                if (result == obj) {
                    result = this.factory.get();
                    Object current = this.instance;
                    // A reentrant call may have stored a value during factory.get(). That value is
                    // kept only if it is the same object; a different one signals a cycle and
                    // throws.
                    if (current == obj || current == result) {
                        this.instance = result;
                        this.factory = null;
                    } else {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                }
            }
        }
        return result;
    }
}
