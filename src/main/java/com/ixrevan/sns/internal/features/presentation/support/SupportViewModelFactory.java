/*
 * Produces the support-screen view model from four services on the dependency provider. Both
 * Class-based create overloads end in the same constructor call.
 */
package com.ixrevan.sns.internal.features.presentation.support;

import app.ui.sheet.UnsupportedOperations;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixrevan.sns.internal.core.domain.DependencyProvider;

import kotlin.reflect.KClass;

public final class SupportViewModelFactory implements ViewModelProvider.Factory {
    public final DependencyProvider services;

    public SupportViewModelFactory(DependencyProvider services) {
        this.services = services;
    }

    @Override
    public final ViewModel create(KClass modelClass, CreationExtras creationExtras) {
        // The KClass overload is not handled here and is delegated.
        return UnsupportedOperations.create(this, modelClass, creationExtras);
    }

    /**
     * The model class is not consulted, so any request returns a SupportViewModel.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new SupportViewModel(this.services.getExtensionsRepository(), this.services.getSupportSettings(), this.services.getCommonRepository(), this.services.getDynamicRepository());
    }

    /**
     * Creation extras are ignored here, and the call falls through to create(Class).
     */
    @Override
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        return create(cls);
    }
}
