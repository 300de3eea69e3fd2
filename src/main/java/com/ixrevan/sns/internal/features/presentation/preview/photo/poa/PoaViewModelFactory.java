/*
 * Builds the proof-of-address preview view model around one document. Besides the photo
 * collaborators shared with the other document factories, each create call wires two more use
 * cases on the applicant API service and the two repositories. One is a geolocation use case,
 * which also gets the provider's location source; the other is an address-sending use case.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.poa;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixrevan.sns.internal.core.domain.DependencyProvider;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.domain.DocumentPhotoUseCase;
import com.ixrevan.sns.internal.features.domain.DocumentUseCase;
import com.ixrevan.sns.internal.features.domain.geo.GeoLocationUseCase;
import com.ixrevan.sns.internal.features.domain.geo.SendAddressUseCase;
import com.ixrevan.sns.internal.ff.FeatureFlags;
import com.ixrevan.sns.internal.ml.badphotos.BadPhotoDetector;

import androidx.savedstate.SavedStateRegistryOwner;

public final class PoaViewModelFactory extends AbstractSavedStateViewModelFactory {
    /**
     * Given to the view model and read for its type when the bad-photo detector is set up.
     */
    public final Document document;
    public final DependencyProvider dependencyProvider;

    public PoaViewModelFactory(Document document, SavedStateRegistryOwner owner, DependencyProvider dependencyProvider, Bundle bundle) {
        super(owner, bundle);
        this.document = document;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public <T extends ViewModel> T create(String str, Class<T> cls, SavedStateHandle handle) {
        // Returns a ProofOfAddressViewModel for any requested class, and the bad-photo flag is
        // read here once as a boolean. Several parameters share repository types, so the argument
        // order must follow the view model constructor, because a swap of like-typed arguments
        // would still compile.
        return (T) new ProofOfAddressViewModel(this.document, handle, new DocumentUseCase(this.dependencyProvider), this.dependencyProvider.getCommonRepository(), this.dependencyProvider.getDynamicRepository(), this.dependencyProvider.getExtensionsRepository(), this.dependencyProvider.getImageConfigProvider(), BadPhotoDetector.Companion.create(this.dependencyProvider.getModelContext(), this.dependencyProvider.getModelLoader(), this.dependencyProvider.getApiSettings().getUrl(), FeatureFlags.INSTANCE.getBadPhotoDetection().isEnabled(), this.document.getType()), new DocumentPhotoUseCase(this.dependencyProvider.getCommonRepository(), this.dependencyProvider.getDynamicRepository()), new GeoLocationUseCase(this.dependencyProvider.getApplicantApiService(), this.dependencyProvider.getCommonRepository(), this.dependencyProvider.getDynamicRepository(), this.dependencyProvider.getLocationSource()), new SendAddressUseCase(this.dependencyProvider.getApplicantApiService(), this.dependencyProvider.getCommonRepository(), this.dependencyProvider.getDynamicRepository()));
    }
}
