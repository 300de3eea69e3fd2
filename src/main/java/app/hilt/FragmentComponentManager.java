/*
 * Builds one generated component on the first request and caches it for every later call. The
 * constructor used fixes the kind. A ComponentSupplier host yields an AppComponent made from the
 * supplier's application and a fixed set of modules. A Fragment host yields a ComponentBinding
 * taken from its attached activity's entry point. Both paths share the component field and the
 * lock through double-checked locking, so concurrent first calls build only one component.
 */
package app.hilt;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint;

import androidx.fragment.app.Fragment;

import servicemodule.FlagValueProvider;

import app.di3.AppEntryPoint;
import app.di3.AppComponent;
import app.di3.ComponentBinding;
import app.di3.InjectingApplication;

import bootstrap.ApplicationModule;
import netmodule.NetworkModule;
import httpmodule.RetrofitModule;
import retained.SingletonModule;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

import suppliers.ComponentSupplier;

/**
 * Lazily creates either the application component or, for a fragment, the fragment's component
 * from its host activity.
 */
public final class FragmentComponentManager implements GeneratedComponentManager {
    // This is volatile due to double-checked locking
    public volatile GeneratedComponent component;
    /**
     * Per-instance monitor that guards the one-time write of component.
     */
    public final Object lock;
    /**
     * Holds a ComponentSupplier when state is 0 and a Fragment when state is 1; the casts in
     * createComponent and createFragmentComponent rely on this pairing.
     */
    public final Object host;
    // 0 creates the application component, 1 a fragment's component
    public final int state;

    public FragmentComponentManager(ComponentSupplier host) {
        state = 0;
        this.lock = new Object();
        this.host = host;
    }

    public FragmentComponentManager(Fragment fragment) {
        state = 1;
        lock = new Object();
        this.host = fragment;
    }

    private Object createComponent() {
        if (((AppComponent) component == null)) {
            synchronized (lock) {
                // Checked again under the lock, so a thread that waited while another built the
                // component reuses it instead of building a second one.
                if (((AppComponent) component == null)) {
                    component = new AppComponent( new ApplicationModule((InjectingApplication) ((ComponentSupplier) host).application), new FlagValueProvider(1), new SingletonModule(5), new NetworkModule(2), new RetrofitModule() );
                }
            }
        }
        return (AppComponent) component;
    }

    @Override
    public final Object generatedComponent() {
        // Any state other than 1 takes the application path.
        switch (state) {
            case 1: {
                if (((ComponentBinding) component == null)) {
                    synchronized (lock) {
                        if (((ComponentBinding) component == null)) {
                            component = createFragmentComponent();
                        }
                    }
                }
                return (ComponentBinding) component;
            }
            default: {
                return createComponent();
            }
        }
    }


    /**
     * When called outside generatedComponent, this builds a new, uncached binding each time.
     */
    public ComponentBinding createFragmentComponent() {
        Fragment fragment = (Fragment) host;
        if (fragment.getHost() == null) {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        }
        // Checked before EntryPoints.get, so a host that is not a component manager fails with its
        // class named in the message.
        if (!(fragment.getHost() instanceof GeneratedComponentManager)) {
            Class hostClass = fragment.getHost().getClass();
            throw new IllegalStateException("Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: " + hostClass);
        }
        AppEntryPoint activityEntry = (AppEntryPoint) EntryPoints.get(fragment.getHost(), FragmentComponentBuilderEntryPoint.class);
        return new ComponentBinding(activityEntry.component, activityEntry.entryPoint);
    }
}
