/*
 * Builds the photo-preview view model for one document and takes every collaborator from the
 * dependency provider when the framework calls create. The document and provider are captured at
 * construction. Each create call assembles fresh use cases and a new bad-photo detector around
 * them. It then hands over the SavedStateHandle that the saved-state machinery supplies.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.common;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixrevan.sns.internal.core.domain.DependencyProvider;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.domain.DocumentPhotoUseCase;
import com.ixrevan.sns.internal.features.domain.DocumentUseCase;
import com.ixrevan.sns.internal.features.presentation.preview.photo.common.PhotoCommonViewModel;
import com.ixrevan.sns.internal.ff.FeatureFlags;
import com.ixrevan.sns.internal.ml.badphotos.BadPhotoDetector;

import androidx.savedstate.SavedStateRegistryOwner;

public final class PhotoCommonViewModelFactory extends AbstractSavedStateViewModelFactory {
    /**
     * Passed to the view model and also read for its type, which configures the bad-photo
     * detector.
     */
    public final Document document;
    public final DependencyProvider dependencyProvider;

    public PhotoCommonViewModelFactory(Document document, SavedStateRegistryOwner owner, DependencyProvider dependencyProvider, Bundle bundle) {
        super(owner, bundle);
        this.document = document;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public <T extends ViewModel> T create(String str, Class<T> cls, SavedStateHandle handle) {
        // The requested class is not consulted, so this factory suits only requests for this view
        // model type. The feature-flag state is read once here and passed on as a plain boolean,
        // so the detector keeps that value.
        return (T) new PhotoCommonViewModel(this.document, handle, new DocumentUseCase(this.dependencyProvider), this.dependencyProvider.getCommonRepository(), this.dependencyProvider.getDynamicRepository(), this.dependencyProvider.getExtensionsRepository(), this.dependencyProvider.getImageConfigProvider(), BadPhotoDetector.Companion.create(this.dependencyProvider.getModelContext(), this.dependencyProvider.getModelLoader(), this.dependencyProvider.getApiSettings().getUrl(), FeatureFlags.INSTANCE.getBadPhotoDetection().isEnabled(), this.document.getType()), new DocumentPhotoUseCase(this.dependencyProvider.getCommonRepository(), this.dependencyProvider.getDynamicRepository()));
    }
}
