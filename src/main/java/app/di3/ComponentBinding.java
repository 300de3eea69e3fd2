package app.di3;

import app.branch.ActivityScope;
import app.map.flow.MapEventCallback;
import modules.FragmentEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Pairs the app component with an entry point; both are stored as given and never replaced.
 */
public final class ComponentBinding
implements FragmentEntryPoint,
GeneratedComponent,
ActivityScope,
MapEventCallback {
    public final AppComponent component;
    public final AppEntryPoint binding;

    public ComponentBinding(AppComponent appComponent, AppEntryPoint appEntryPoint) {
        this.component = appComponent;
        this.binding = appEntryPoint;
    }
}
