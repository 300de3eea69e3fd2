/*
 * Starts work when a lifecycle owner is created: onCreate launches a SuggestionCallback and passes
 * this observer to it. The MapInterface getters expose the preferences repository, the app-open
 * repository and the NavigationController given to the constructor. The other lifecycle callbacks
 * do nothing.
 */
package app.navigation;

import app.functions.CoroutineLauncher;
import app.functions.MapInterface;
import app.preferences.AppPreferencesRepository;
import app.startup3.AppStartupRemote;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

public final class NavigationLifecycleObserver implements DefaultLifecycleObserver, MapInterface {
    public final AppPreferencesRepository events;
    public final NavigationController controller;
    public final AppStartupRemote queue;

    public NavigationLifecycleObserver(AppPreferencesRepository events, AppStartupRemote queue, NavigationController controller) {
        this.events = events;
        this.queue = queue;
        this.controller = controller;
    }

    @Override // app.functions.MapInterface
    public final AppPreferencesRepository getStartupRepository() {
        return this.events;
    }

    @Override // app.functions.MapInterface
    public final AppStartupRemote getOpenAppRepository() {
        return this.queue;
    }

    @Override // app.functions.MapInterface
    public final NavigationController getNavigationController() {
        return this.controller;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onCreate(LifecycleOwner owner) {
        // The owner's lifecycleScope ties the coroutine to that owner, so it is cancelled when the
        // owner is destroyed and onDestroy needs no teardown. Observing several owners starts one
        // coroutine for each.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(owner), null, 0, new SuggestionCallback(owner, this, null), 3);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onPause(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onResume(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner owner) {
    }
}
