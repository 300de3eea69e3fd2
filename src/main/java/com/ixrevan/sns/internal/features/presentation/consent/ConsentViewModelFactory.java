/*
 * Builds a ConsentViewModel for saved-state ViewModel creation. It takes the common and dynamic
 * repositories, the files directory and the string resolver from the DependencyProvider, and hands
 * over the saved-state handle created for this view model.
 */
package com.ixrevan.sns.internal.features.presentation.consent;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import com.ixrevan.sns.internal.core.domain.DependencyProvider;
import com.ixrevan.sns.internal.features.domain.ConsentUseCase;

public final class ConsentViewModelFactory extends AbstractSavedStateViewModelFactory {

    public final DependencyProvider dependencies;

    public ConsentViewModelFactory(SavedStateRegistryOwner savedStateRegistryOwner, DependencyProvider dependencyProvider, Bundle bundle) {
        super(savedStateRegistryOwner, bundle);
        this.dependencies = dependencyProvider;
    }

    @Override // androidx.lifecycle.AbstractSavedStateViewModelFactory
    public <T extends ViewModel> T create(String str, Class<T> cls, SavedStateHandle savedStateHandle) {
        // A new ConsentUseCase is built on each call around the same provider. The use case and
        // the view model therefore draw on one provider's dependencies.
        return (T) new ConsentViewModel(this.dependencies.getCommonRepository(), this.dependencies.getDynamicRepository(), this.dependencies.getFilesDir(), new ConsentUseCase(this.dependencies), this.dependencies.getStringResolver(), savedStateHandle);
    }
}
