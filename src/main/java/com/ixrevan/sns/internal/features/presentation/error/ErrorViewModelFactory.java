/*
 * Creates an ErrorViewModel for the ErrorInfo stored under arg_error in the arguments bundle,
 * together with the string resolver and repositories from a DependencyProvider. The same bundle is
 * both the superclass's default arguments and the copy kept for create to read.
 */
package com.ixrevan.sns.internal.features.presentation.error;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import com.ixrevan.sns.internal.core.domain.DependencyProvider;
import com.ixrevan.sns.internal.features.data.model.common.ErrorInfo;

import java.io.Serializable;

public final class ErrorViewModelFactory extends AbstractSavedStateViewModelFactory {

    public final DependencyProvider dependencies;

    public final Bundle arguments;

    public ErrorViewModelFactory(SavedStateRegistryOwner savedStateRegistryOwner, DependencyProvider dependencyProvider, Bundle bundle) {
        super(savedStateRegistryOwner, bundle);
        this.dependencies = dependencyProvider;
        this.arguments = bundle;
    }

    @Override // androidx.lifecycle.AbstractSavedStateViewModelFactory
    public <T extends ViewModel> T create(String str, Class<T> cls, SavedStateHandle savedStateHandle) {
        Bundle bundle = this.arguments;
        Serializable serializable = bundle != null ? bundle.getSerializable("arg_error") : null;
        ErrorInfo errorInfo = null;
        if (serializable instanceof ErrorInfo) {
            errorInfo = (ErrorInfo) serializable;
        }
        // A null bundle, a missing key or a stored value of another type all leave errorInfo null.
        // In each of those cases the view model gets a new ErrorInfo.Empty, so it never receives
        // null.
        return (T) new ErrorViewModel(errorInfo == null ? new ErrorInfo.Empty(null, null, null, 7, null) : errorInfo, this.dependencies.getStringResolver(), this.dependencies.getCommonRepository(), this.dependencies.getDynamicRepository());
    }
}
