/*
 * Creates the selfie preview view model for one document; its wiring has no bad-photo detector and
 * no extensions repository. SelfieUseCase receives the whole dependency provider, while
 * DocumentPhotoUseCase gets only the common and dynamic repositories.
 */
package com.ixrevan.sns.internal.features.presentation.preview.selfie;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixrevan.sns.internal.core.domain.DependencyProvider;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.domain.DocumentPhotoUseCase;
import com.ixrevan.sns.internal.features.domain.SelfieUseCase;

import androidx.savedstate.SavedStateRegistryOwner;

public final class SelfieViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final Document document;
    public final DependencyProvider dependencyProvider;

    public SelfieViewModelFactory(Document document, SavedStateRegistryOwner owner, DependencyProvider dependencyProvider, Bundle bundle) {
        super(owner, bundle);
        this.document = document;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public <T extends ViewModel> T create(String str, Class<T> cls, SavedStateHandle handle) {
        // Each call builds new use cases and returns a SelfieViewModel whatever class was asked
        // for.
        return (T) new SelfieViewModel(this.document, handle, this.dependencyProvider.getCommonRepository(), this.dependencyProvider.getDynamicRepository(), new SelfieUseCase(this.dependencyProvider), new DocumentPhotoUseCase(this.dependencyProvider.getCommonRepository(), this.dependencyProvider.getDynamicRepository()));
    }
}
