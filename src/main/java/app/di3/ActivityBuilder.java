package app.di3;

import android.app.Activity;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;
import tormevan.app.features.SecondActivity;

/**
 * Builds the activity's entry point on the app and session components.
 */
public final class ActivityBuilder
implements ActivityComponentBuilder {
    public final AppComponent component;
    public final SessionComponent module;
    public Activity activity;

    public ActivityBuilder(AppComponent component, SessionComponent module) {
        this.component = component;
        this.module = module;
    }

    @Override
    public final ActivityComponentBuilder activity(Activity activity) {
        this.activity = (Activity)Preconditions.checkNotNull(activity);
        return this;
    }

    /**
     * The activity must have been set; it is the app's only activity.
     */
    @Override
    public final ActivityComponent build() {
        Preconditions.checkBuilderRequirement(this.activity, Activity.class);
        return new AppEntryPoint(this.component, this.module, (SecondActivity)this.activity);
    }
}
