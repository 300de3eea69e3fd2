/*
 * Joins the application component with an AppEntryPoint and acts as a fragment component. Its
 * single method forwards the default view-model factory request to that entry point.
 */
package app.di3;

import app.branch.ActivityScope;
import app.map.flow.MapEventCallback;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class ComponentBinding
implements FragmentEntryPoint,
FragmentComponent,
GeneratedComponent,
ActivityScope,
MapEventCallback {
    public final AppComponent component;
    public final AppEntryPoint binding;

    /**
     * Neither argument is checked. A null entry point surfaces only as a NullPointerException when
     * getHiltInternalFactoryFactory runs.
     */
    public ComponentBinding(AppComponent appComponent, AppEntryPoint appEntryPoint) {
        this.component = appComponent;
        this.binding = appEntryPoint;
    }

    /**
     * The fragment's default view-model factory comes from the same factory as its activity's.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return this.binding.getHiltInternalFactoryFactory();
    }
}
