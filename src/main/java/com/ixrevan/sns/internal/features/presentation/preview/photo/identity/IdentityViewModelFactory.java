/*
 * Supplies the identity-document preview view model from the document given at construction and
 * services drawn from the dependency provider. The framework calls create with a SavedStateHandle,
 * and each call wires new use cases and a new bad-photo detector to that handle.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.identity;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixrevan.sns.internal.core.domain.DependencyProvider;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.domain.DocumentPhotoUseCase;
import com.ixrevan.sns.internal.features.domain.DocumentUseCase;
import com.ixrevan.sns.internal.features.presentation.preview.photo.identity.IdentityViewModel;
import com.ixrevan.sns.internal.ff.FeatureFlags;
import com.ixrevan.sns.internal.ml.badphotos.BadPhotoDetector;

import androidx.savedstate.SavedStateRegistryOwner;

public final class IdentityViewModelFactory extends AbstractSavedStateViewModelFactory {
    /**
     * Handed to the view model, and its type is also used when the detector is created.
     */
    public final Document document;
    public final DependencyProvider dependencyProvider;

    public IdentityViewModelFactory(Document document, SavedStateRegistryOwner owner, DependencyProvider dependencyProvider, Bundle bundle) {
        super(owner, bundle);
        this.document = document;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public <T extends ViewModel> T create(String str, Class<T> cls, SavedStateHandle handle) {
        // Whatever class is requested, the result is an IdentityViewModel cast to T, so the
        // factory fits only requests for that type. The detection flag is sampled at this moment
        // and passed on as a fixed boolean.
        return (T) new IdentityViewModel(this.document, handle, new DocumentUseCase(this.dependencyProvider), this.dependencyProvider.getCommonRepository(), this.dependencyProvider.getDynamicRepository(), this.dependencyProvider.getExtensionsRepository(), this.dependencyProvider.getImageConfigProvider(), BadPhotoDetector.Companion.create(this.dependencyProvider.getModelContext(), this.dependencyProvider.getModelLoader(), this.dependencyProvider.getApiSettings().getUrl(), FeatureFlags.INSTANCE.getBadPhotoDetection().isEnabled(), this.document.getType()), new DocumentPhotoUseCase(this.dependencyProvider.getCommonRepository(), this.dependencyProvider.getDynamicRepository()));
    }
}
