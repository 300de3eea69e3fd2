/*
 * Holds the application-wide modules and a table of forty-two providers, indexed 0 to 41, that the
 * application and the other components read from. The constructor stores the five modules first
 * and then builds every provider. Indices 0 to 24 come from StringHash.create, given this
 * component and the index. Indices 25 to 41 are ProviderFactory instances wrapped by Dagger's
 * DoubleCheck. Callers reach values through the public fields or the static getters, and
 * createEventRouter combines providers 10 and 12 into a new EventRouter.
 */
package app.di3;

import httpmodule.RetrofitModule;
import bootstrap.ApplicationModule;
import netmodule.NetworkModule;
import servicemodule.FlagValueProvider;
import core.EventRouter;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import app.navigation.NavigationController;
import dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import com.google.common.collect.ImmutableSet;
import java.util.Set;
import retained.SingletonModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;
import app.auth.AuthRepository;
import support.StringHash;

/**
 * Implementing Injector lets the application cast its generated component to Injector and then to
 * this class, so it can read the provider fields directly.
 */
public final class AppComponent
implements FragmentGetContextFixEntryPoint,
HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
GeneratedComponent,
Injector {
    /**
     * The five module objects are assigned before any provider is created, so they are already set
     * if a provider reads one through this component.
     */
    public final RetrofitModule config;
    public final ApplicationModule bus;
    public final SingletonModule pluginRegistry;
    public final FlagValueProvider preferences;
    public final NetworkModule analytics;
    /**
     * Fields are declared, and assigned in the constructor, in the same non-numeric order. The
     * number in each name is the index passed when that provider is created, so provider10 is
     * built with index 10 wherever it sits in the list.
     */
    public final Provider provider0;
    public final Provider provider3;
    public final Provider provider2;
    public final Provider provider8;
    public final Provider provider9;
    public final Provider provider7;
    public final Provider provider6;
    public final Provider provider5;
    public final Provider provider11;
    public final Provider provider12;
    public final Provider provider10;
    public final Provider provider4;
    public final Provider provider1;
    public final Provider provider13;
    public final Provider provider16;
    public final Provider provider15;
    public final Provider provider14;
    public final Provider provider17;
    public final Provider provider18;
    public final Provider provider20;
    public final Provider provider19;
    public final Provider provider21;
    public final Provider provider22;
    public final Provider provider23;
    public final Provider provider24;
    public final Provider provider25;
    public final Provider provider27;
    public final Provider provider26;
    public final Provider provider29;
    public final Provider provider28;
    public final Provider provider30;
    public final Provider provider31;
    public final Provider provider33;
    public final Provider provider32;
    public final Provider provider35;
    public final Provider provider34;
    public final Provider provider38;
    public final Provider provider37;
    public final Provider provider36;
    public final Provider provider39;
    public final Provider provider40;
    public final Provider provider41;
    public final AppComponent self = this;

    /**
     * Parameters arrive as bus, preferences, pluginRegistry, analytics, config, which is not the
     * order of the field declarations. As long as the five types stay unrelated, passing them in
     * the wrong order fails to compile rather than swapping modules.
     */
    public AppComponent(ApplicationModule bus, FlagValueProvider preferences, SingletonModule pluginRegistry, NetworkModule analytics, RetrofitModule config) {
        this.config = config;
        this.bus = bus;
        this.pluginRegistry = pluginRegistry;
        this.preferences = preferences;
        this.analytics = analytics;
        // This component is handed to each provider while the constructor is still running. Any
        // provider field read through it at that moment is still null if it is assigned further
        // down.
        this.provider0 = StringHash.create(this, 0);
        this.provider3 = StringHash.create(this, 3);
        this.provider2 = StringHash.create(this, 2);
        this.provider8 = StringHash.create(this, 8);
        this.provider9 = StringHash.create(this, 9);
        this.provider7 = StringHash.create(this, 7);
        this.provider6 = StringHash.create(this, 6);
        this.provider5 = StringHash.create(this, 5);
        this.provider11 = StringHash.create(this, 11);
        this.provider12 = StringHash.create(this, 12);
        this.provider10 = StringHash.create(this, 10);
        this.provider4 = StringHash.create(this, 4);
        this.provider1 = StringHash.create(this, 1);
        this.provider13 = StringHash.create(this, 13);
        this.provider16 = StringHash.create(this, 16);
        this.provider15 = StringHash.create(this, 15);
        this.provider14 = StringHash.create(this, 14);
        this.provider17 = StringHash.create(this, 17);
        this.provider18 = StringHash.create(this, 18);
        this.provider20 = StringHash.create(this, 20);
        this.provider19 = StringHash.create(this, 19);
        this.provider21 = StringHash.create(this, 21);
        this.provider22 = StringHash.create(this, 22);
        this.provider23 = StringHash.create(this, 23);
        this.provider24 = StringHash.create(this, 24);
        // Bindings from 25 on are memoized
        this.provider25 = DoubleCheck.provider(new ProviderFactory(this, 25, 1));
        // Every factory here gets 1 as its third argument, while SessionComponent passes 0 to the
        // same factory class.
        this.provider27 = DoubleCheck.provider(new ProviderFactory(this, 27, 1));
        this.provider26 = DoubleCheck.provider(new ProviderFactory(this, 26, 1));
        this.provider29 = DoubleCheck.provider(new ProviderFactory(this, 29, 1));
        this.provider28 = DoubleCheck.provider(new ProviderFactory(this, 28, 1));
        this.provider30 = DoubleCheck.provider(new ProviderFactory(this, 30, 1));
        this.provider31 = DoubleCheck.provider(new ProviderFactory(this, 31, 1));
        this.provider33 = DoubleCheck.provider(new ProviderFactory(this, 33, 1));
        this.provider32 = DoubleCheck.provider(new ProviderFactory(this, 32, 1));
        this.provider35 = DoubleCheck.provider(new ProviderFactory(this, 35, 1));
        this.provider34 = DoubleCheck.provider(new ProviderFactory(this, 34, 1));
        this.provider38 = DoubleCheck.provider(new ProviderFactory(this, 38, 1));
        this.provider37 = DoubleCheck.provider(new ProviderFactory(this, 37, 1));
        this.provider36 = DoubleCheck.provider(new ProviderFactory(this, 36, 1));
        this.provider39 = DoubleCheck.provider(new ProviderFactory(this, 39, 1));
        this.provider40 = DoubleCheck.provider(new ProviderFactory(this, 40, 1));
        this.provider41 = DoubleCheck.provider(new ProviderFactory(this, 41, 1));
    }

    /**
     * The static getters return the Provider itself rather than a value, so the caller decides
     * when, and how often, get() is called.
     */
    public static Provider getProvider10(AppComponent component) {
        return component.provider10;
    }

    public static Provider getProvider12(AppComponent component) {
        return component.provider12;
    }

    public static Provider getProvider13(AppComponent component) {
        return component.provider13;
    }

    public static Provider getProvider14(AppComponent component) {
        return component.provider14;
    }

    public static Provider getProvider18(AppComponent component) {
        return component.provider18;
    }

    public static Provider getProvider19(AppComponent component) {
        return component.provider19;
    }

    public static Provider getProvider2(AppComponent component) {
        return component.provider2;
    }

    public static Provider getProvider21(AppComponent component) {
        return component.provider21;
    }

    /**
     * Provider26 is the only DoubleCheck-wrapped binding given a static getter, so repeated get()
     * calls through it return one shared instance.
     */
    public static Provider getProvider26(AppComponent component) {
        return component.provider26;
    }

    public static EventRouter createEventRouter(AppComponent component) {
        // Every call creates a new EventRouter from provider10 and provider12. Neither provider is
        // DoubleCheck-wrapped, so whether the AuthRepository and NavigationController are shared
        // between routers depends on what StringHash.create returned. A provider that yields
        // another type makes its cast throw ClassCastException.
        return new EventRouter((AuthRepository)component.provider10.get(), (NavigationController)component.provider12.get());
    }

    /**
     * The session component of each activity is built from here.
     */
    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new RetainedBuilder that holds this component.
        return new RetainedBuilder(this);
    }

    /**
     * No module turns the fragment context fix off.
     */
    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // The returned set is empty, immutable and never null, so callers cannot add to it.
        return ImmutableSet.of();
    }
}
