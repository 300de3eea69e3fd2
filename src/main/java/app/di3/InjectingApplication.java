/*
 * Supplies the application's dependency component and, in onCreate, fills six of the application's
 * fields from it once, before the base class starts up. The component is reached through a
 * FragmentComponentManager created along with this object. onCreate assumes that this object is a
 * RiderApplication and that the component is an AppComponent; otherwise a cast throws
 * ClassCastException.
 */
package app.di3;

import app.analytics.Analytics;
import app.auth.AuthRepository;
import app.hilt.FragmentComponentManager;
import app.navigation.BaseApplication;
import app.navigation.NavigationLifecycleObserver;
import app.preferences.AppPreferencesRepository;
import app.startup3.LocalizationRepository;
import dagger.hilt.internal.GeneratedComponentManager;
import suppliers.ComponentSupplier;
import okhttp3.OkHttpClient;
import tormevan.app.RiderApplication;

public abstract class InjectingApplication
extends BaseApplication
implements GeneratedComponentManager {
    public final FragmentComponentManager componentHolder = new FragmentComponentManager(new ComponentSupplier(23, this));
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        return this.componentHolder.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag keeps a repeated onCreate from assigning the fields again. It is set before the
        // reads, so it stays true even if one of them throws.
        if (!this.injected) {
            this.injected = true;
            Injector injector = (Injector)this.componentHolder.generatedComponent();
            RiderApplication application = (RiderApplication)this;
            AppComponent component = (AppComponent)injector;
            application.okHttpClient = (OkHttpClient)component.provider0.get();
            application.appLifecycleObserver = (NavigationLifecycleObserver)component.provider1.get();
            application.startupAnalytics = (Analytics)component.provider13.get();
            application.appPreferencesRepository = (AppPreferencesRepository)component.provider2.get();
            application.localizationRepository = (LocalizationRepository)component.provider14.get();
            application.sessionHolder = (AuthRepository)component.provider10.get();
        }
        // Super runs after the assignments, so code reached from it already finds the six fields
        // set.
        super.onCreate();
    }
}
