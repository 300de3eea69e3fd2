/*
 * Builds a PhotoViewModel for saved-state ViewModel creation. The key given to the constructor and
 * the services taken from a DependencyProvider are wired into it. The owner and default-arguments
 * bundle go to the superclass, and create ignores the requested class, its own key parameter and
 * the saved-state handle.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import com.ixrevan.sns.internal.core.domain.DependencyProvider;
import com.ixrevan.sns.internal.features.domain.DocumentPhotoUseCase;
import com.ixrevan.sns.internal.features.domain.SelfiePhotoUseCase;

public final class PhotoViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final String key;

    public final DependencyProvider dependencies;

    public PhotoViewModelFactory(SavedStateRegistryOwner owner, String str, DependencyProvider dependencyProvider, Bundle bundle) {
        super(owner, bundle);
        this.key = str;
        this.dependencies = dependencyProvider;
    }

    @Override
    public <T extends ViewModel> T create(String key, Class<T> cls, SavedStateHandle handle) {
        // Each call builds new DocumentPhotoUseCase and SelfiePhotoUseCase instances. The common
        // and dynamic repositories are fetched from the provider twice, once for the document use
        // case and once for the view model itself.
        return (T) new PhotoViewModel(this.key, this.dependencies.getStringResolver(), new DocumentPhotoUseCase(this.dependencies.getCommonRepository(), this.dependencies.getDynamicRepository()), new SelfiePhotoUseCase(this.dependencies), this.dependencies.getCommonRepository(), this.dependencies.getDynamicRepository());
    }
}
