/*
 * Creates the MRTD view model from the saved-state handle the framework supplies and from services
 * taken from the dependency provider. Unlike the document factories, it holds no document.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixrevan.sns.internal.core.domain.DependencyProvider;
import com.ixrevan.sns.internal.features.domain.MrtdUseCase;

import androidx.savedstate.SavedStateRegistryOwner;

public final class MrtdViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final DependencyProvider dependencyProvider;

    public MrtdViewModelFactory(SavedStateRegistryOwner owner, DependencyProvider dependencyProvider, Bundle bundle) {
        super(owner, bundle);
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public <T extends ViewModel> T create(String str, Class<T> cls, SavedStateHandle handle) {
        // Each call makes a new MrtdUseCase on the applicant API service and the common
        // repository, and the requested class is not checked.
        return (T) new MrtdViewModel(handle, new MrtdUseCase(this.dependencyProvider.getApplicantApiService(), this.dependencyProvider.getCommonRepository()), this.dependencyProvider.getCommonRepository(), this.dependencyProvider.getDynamicRepository());
    }
}
