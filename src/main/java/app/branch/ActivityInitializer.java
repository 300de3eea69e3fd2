/*
 * Runs setup work for the host activity once its context becomes available, and kind picks the
 * work. Kind 0 builds SecondActivity's Branch observer from the activity's generated component.
 * Every other kind installs the AppCompat view factory and hands the delegate any state saved
 * under androidx:appcompat.
 */
package app.branch;

import androidx.activity.ComponentActivity;

import app.di3.AppEntryPoint;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.preferences.AppPreferencesRepository;

import tormevan.app.features.SecondActivity;

public final class ActivityInitializer implements androidx.activity.contextaware.OnContextAvailableListener {
    public final int kind;
    public final AppCompatActivity host;

    public ActivityInitializer(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onContextAvailable(android.content.Context componentActivity) {
        switch (this.kind) {
            case 0: {
                SecondActivity secondActivity = (SecondActivity) this.host;
                // The injected flag turns repeat callbacks into no-ops, so the observer is built
                // only once per activity instance.
                if (!secondActivity.injected) {
                    secondActivity.injected = true;
                    AppEntryPoint appEntryPoint = (AppEntryPoint) (activities.SecondActivityInjector) secondActivity.generatedComponent();
                    secondActivity.branchObserver = new BranchLifecycleObserver(appEntryPoint.activity, (AppPreferencesRepository) appEntryPoint.component.provider2.get());
                }
                return;
            }
            default: {
                AppCompatActivity activity = this.host;
                AppCompatDelegate delegate = activity.getDelegate();
                // The view factory is installed before delegate.onCreate, so it is in place before
                // any view inflation that follows.
                delegate.installViewFactory();
                android.os.Bundle state = activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                delegate.onCreate(state);
                return;
            }
        }
    }
}
