/*
 * Creates an ExitSurveyViewModel from the saved-state handle, the common and dynamic repositories
 * of a DependencyProvider, and an ExitSurveyUseCase built on that same provider.
 */
package com.ixrevan.sns.internal.features.presentation.exitsurvey;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import com.ixrevan.sns.internal.core.domain.DependencyProvider;
import com.ixrevan.sns.internal.features.domain.ExitSurveyUseCase;

public final class ExitSurveyViewModelFactory extends AbstractSavedStateViewModelFactory {

    public final DependencyProvider dependencies;

    public final Bundle arguments;

    public ExitSurveyViewModelFactory(SavedStateRegistryOwner savedStateRegistryOwner, DependencyProvider dependencyProvider, Bundle bundle) {
        super(savedStateRegistryOwner, bundle);
        this.dependencies = dependencyProvider;
        this.arguments = bundle;
    }

    @Override // androidx.lifecycle.AbstractSavedStateViewModelFactory
    public <T extends ViewModel> T create(String str, Class<T> cls, SavedStateHandle savedStateHandle) {
        // Each call makes its own ExitSurveyUseCase. The handle passed on is the one the
        // superclass creates for the requested key.
        return (T) new ExitSurveyViewModel(savedStateHandle, this.dependencies.getCommonRepository(), this.dependencies.getDynamicRepository(), new ExitSurveyUseCase(this.dependencies));
    }
}
