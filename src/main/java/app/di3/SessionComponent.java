package app.di3;

import components.ActivityRetainedComponent;
import components.SingletonComponent;
import generated.GeneratedComponent;
import inject.Provider;
import inject.Providers;

/**
 * Holds eight memoized bindings resolved through the parent component; each provider caches its
 * first result, so every holder of this component shares one instance per binding.
 */
public final class SessionComponent
implements SingletonComponent,
ActivityRetainedComponent,
GeneratedComponent {
    public final AppComponent parent;
    public final Provider provider0;
    public final Provider provider1;
    public final Provider provider2;
    public final Provider provider3;
    public final Provider provider4;
    public final Provider provider5;
    public final Provider provider6;
    public final Provider provider7;
    public final SessionComponent self = this;

    public SessionComponent(AppComponent parent) {
        // The factories capture the constructor argument, not the field, so they work even though
        // parent is assigned last.
        this.provider0 = Providers.memoize(new ProviderFactory(parent, 0, 0));
        this.provider1 = Providers.memoize(new ProviderFactory(parent, 1, 0));
        this.provider2 = Providers.memoize(new ProviderFactory(parent, 2, 0));
        this.provider3 = Providers.memoize(new ProviderFactory(parent, 3, 0));
        this.provider4 = Providers.memoize(new ProviderFactory(parent, 4, 0));
        this.provider5 = Providers.memoize(new ProviderFactory(parent, 5, 0));
        this.provider6 = Providers.memoize(new ProviderFactory(parent, 6, 0));
        this.provider7 = Providers.memoize(new ProviderFactory(parent, 7, 0));
        this.parent = parent;
    }

    /**
     * Static accessor returning the same memoized provider on every call.
     */
    public static Provider getProvider1(SessionComponent component) {
        return component.provider1;
    }

    public static Provider getProvider2(SessionComponent component) {
        return component.provider2;
    }
}
