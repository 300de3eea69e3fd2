package bootstrap;

import android.content.Context;

import app.di3.InjectingApplication;

/**
 * The application's module in the app component: it holds the application, whose context the
 * component's bindings read (storage, database, repositories, location).
 */
public final class ApplicationModule {
    public final Context context;

    public ApplicationModule(InjectingApplication application) {
        this.context = application;
    }
}
