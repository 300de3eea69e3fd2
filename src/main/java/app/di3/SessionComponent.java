/*
 * Holds eight providers, indices 0 to 7, each a ProviderFactory wrapped in DoubleCheck, so every
 * binding yields one shared instance per SessionComponent after its first get(). The factories are
 * given the parent AppComponent rather than this component, along with the index and a third
 * argument of 0. The parent is kept so that activityComponentBuilder can hand both levels to each
 * ActivityBuilder. getActivityRetainedLifecycle reads binding 0.
 */
package app.di3;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

public final class SessionComponent
implements SingletonComponent,
ActivityRetainedComponent,
ActivityComponentBuilderEntryPoint,
HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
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

    /**
     * The providers are built from the parent argument directly, so assigning this.parent last
     * does not leave them with a null parent.
     */
    public SessionComponent(AppComponent parent) {
        this.provider0 = DoubleCheck.provider(new ProviderFactory(parent, 0, 0));
        this.provider1 = DoubleCheck.provider(new ProviderFactory(parent, 1, 0));
        this.provider2 = DoubleCheck.provider(new ProviderFactory(parent, 2, 0));
        this.provider3 = DoubleCheck.provider(new ProviderFactory(parent, 3, 0));
        this.provider4 = DoubleCheck.provider(new ProviderFactory(parent, 4, 0));
        this.provider5 = DoubleCheck.provider(new ProviderFactory(parent, 5, 0));
        this.provider6 = DoubleCheck.provider(new ProviderFactory(parent, 6, 0));
        this.provider7 = DoubleCheck.provider(new ProviderFactory(parent, 7, 0));
        this.parent = parent;
    }

    /**
     * Returns the memoized provider, so every get() through it on one SessionComponent gives the
     * same instance.
     */
    public static Provider getProvider1(SessionComponent component) {
        return component.provider1;
    }

    public static Provider getProvider2(SessionComponent component) {
        return component.provider2;
    }

    /**
     * The activity's entry point is built from here.
     */
    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // Each call returns a new builder holding both the parent and this component.
        return new ActivityBuilder(this.parent, this);
    }

    /**
     * The retained lifecycle is the first binding, held once for this component.
     */
    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle)this.provider0.get();
    }
}
