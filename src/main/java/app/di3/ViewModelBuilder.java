package app.di3;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the component of one view model from the app and session components, with the view
 * model's saved state and lifecycle that the view-model factory passes in.
 */
public final class ViewModelBuilder
implements ViewModelComponentBuilder {
    public final AppComponent appComponent;
    public final SessionComponent sessionComponent;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelBuilder(AppComponent appComponent, SessionComponent sessionComponent) {
        this.appComponent = appComponent;
        this.sessionComponent = sessionComponent;
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = (SavedStateHandle)Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = (ViewModelLifecycle)Preconditions.checkNotNull(lifecycle);
        return this;
    }

    /**
     * Both values must have been set; the component keeps the saved state for the view models
     * that read their arguments from it.
     */
    @Override
    public final dagger.hilt.android.components.ViewModelComponent build() {
        Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelComponent(this.appComponent, this.sessionComponent, this.savedStateHandle);
    }
}
