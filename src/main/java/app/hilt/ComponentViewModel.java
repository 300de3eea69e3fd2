/*
 * ViewModel that keeps a session component and a saved-state factory, and runs the session's
 * cleaner when it is cleared.
 */
package app.hilt;

import app.core.LocationScreensKt;

import androidx.lifecycle.ViewModel;

import retained.ComponentCleaner;

import app.di3.SessionComponent;

import savedstate.SavedStateViewModel;

public final class ComponentViewModel extends ViewModel {

    public final SavedStateViewModel factory;
    public final SessionComponent entryPoint;

    public ComponentViewModel(SessionComponent entryPoint, SavedStateViewModel factory) {
        this.entryPoint = entryPoint;
        this.factory = factory;
    }

    @Override
    public final void onCleared(){
        super.onCleared();
        // The component is looked up again through findComponent with LifecycleEntryPoint, and
        // then its lifecycle provider's ComponentCleaner is asked to clean up.
        SessionComponent component = (SessionComponent) LocationScreensKt.findComponent(LifecycleEntryPoint.class, this.entryPoint);
        ((ComponentCleaner) component.lifecycleProvider.get()).cleanup();
    }
}
