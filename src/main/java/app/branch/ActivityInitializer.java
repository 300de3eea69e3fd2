package app.branch;

import androidx.activity.ComponentActivity;

import app.di3.AppEntryPoint;

import androidx.appcompat.app.AppCompatActivity;
import m.u_2;

import app.preferences.AppPreferencesRepository;

import tormevan.app.features.SecondActivity;

/**
 * kind selects the job: 0 injects SecondActivity, anything else sets up the appcompat delegate.
 */
public final class ActivityInitializer implements i.b {
    public final int kind;
    public final AppCompatActivity host;

    public ActivityInitializer(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void a(ComponentActivity componentActivity) {
        switch (this.kind) {
            case 0: {
                // Case 0 assumes host is a SecondActivity; any other host throws
                // ClassCastException.
                SecondActivity secondActivity = (SecondActivity) this.host;
                // The injected flag makes injection run once even if this callback fires again.
                if (!secondActivity.injected) {
                    secondActivity.injected = true;
                    AppEntryPoint appEntryPoint = (AppEntryPoint) (SecondActivityInjector) secondActivity.generatedComponent();
                    secondActivity.branchConfig = new BranchLifecycleObserver(appEntryPoint.activity, (AppPreferencesRepository) appEntryPoint.singletonComponent.preferencesProvider.get());
                }
                return;
            }
            default: {
                AppCompatActivity activity = this.host;
                u_2 delegate = activity.getDelegate();
                // The delegate is set up before the saved state under "androidx:appcompat" is
                // read, and only then is e() called.
                delegate.b();
                activity.getSavedStateRegistry().a("androidx:appcompat");
                delegate.e();
                return;
            }
        }
    }
}
