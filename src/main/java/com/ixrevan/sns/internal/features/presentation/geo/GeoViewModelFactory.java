/*
 * Assembles an SNSGeoViewModel from a DependencyProvider and the saved-state handle. create
 * fetches repositories, the applicant API service and the location provider, and builds location,
 * address-sending and document-photo use cases. It then asks the plugin registry whether a plugged
 * core module wants the geolocation form skipped. Finally it requires a Document under
 * ARGS_DOCUMENT in the handle.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import com.ixrevan.sns.core.SNSCoreModule;
import com.ixrevan.sns.core.SNSModule;
import com.ixrevan.sns.internal.core.common.PluginRegistry;
import com.ixrevan.sns.internal.core.domain.DependencyProvider;
import com.ixrevan.sns.internal.features.data.model.common.Document;
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantApiService;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.domain.DocumentPhotoUseCase;
import com.ixrevan.sns.internal.features.domain.geo.GeoLocationUseCase;
import com.ixrevan.sns.internal.features.domain.geo.SendAddressUseCase;

import location.LocationProvider;

public final class GeoViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final DependencyProvider dependencies;

    public GeoViewModelFactory(SavedStateRegistryOwner savedStateRegistryOwner, DependencyProvider dependencyProvider, Bundle bundle) {
        super(savedStateRegistryOwner, bundle);
        this.dependencies = dependencyProvider;
    }

    @Override
    public <T extends ViewModel> T create(String str, Class<T> cls, SavedStateHandle savedStateHandle) {
        Object companion = SNSGeoViewModel.Companion;
        CommonRepository commonRepository = this.dependencies.getCommonRepository();
        DynamicRepository dynamicRepository = this.dependencies.getDynamicRepository();
        ApplicantApiService applicantApiService = this.dependencies.getApplicantApiService();
        DynamicRepository locationDynamicRepository = this.dependencies.getDynamicRepository();
        CommonRepository locationCommonRepository = this.dependencies.getCommonRepository();
        LocationProvider locationProvider = this.dependencies.getLocationProvider();
        // GeoLocationUseCase gets the API service, both repositories and the location provider.
        // SendAddressUseCase below gets the same API service and repositories but no location
        // provider.
        GeoLocationUseCase locationSource = new GeoLocationUseCase(
                applicantApiService,
                locationCommonRepository,
                locationDynamicRepository,
                locationProvider);
        SendAddressUseCase submitSource = new SendAddressUseCase(
                this.dependencies.getApplicantApiService(),
                this.dependencies.getCommonRepository(),
                this.dependencies.getDynamicRepository());

        SNSCoreModule sNSCoreModule = null;
        // The registry is looked up by the core module's class name. A missing entry, or one of
        // another type, leaves sNSCoreModule null.
        SNSModule loadedModule = PluginRegistry.instance.getPluggedModule(SNSCoreModule.class.getName());
        if (loadedModule instanceof SNSCoreModule) {
            sNSCoreModule = (SNSCoreModule) loadedModule;
        }
        // The skip flag is true only when a core module is plugged in and its
        // isSkipGeolocationForm returns true.
        boolean z10 = sNSCoreModule != null && sNSCoreModule.isSkipGeolocationForm();

        CommonRepository commonRepository2 = this.dependencies.getCommonRepository();
        DynamicRepository dynamicRepository2 = this.dependencies.getDynamicRepository();
        DocumentPhotoUseCase ofSelfie = new DocumentPhotoUseCase(commonRepository2, dynamicRepository2);

        // The handle is seeded from the constructor bundle or from restored state, so
        // ARGS_DOCUMENT must come from one of them.
        Object obj2 = savedStateHandle.get("ARGS_DOCUMENT");
        if (obj2 != null) {
            // The stored value is cast to Document without a check, so a value of another type
            // fails here with ClassCastException.
            return (T) new SNSGeoViewModel(
                    savedStateHandle,
                    commonRepository,
                    dynamicRepository,
                    locationSource,
                    submitSource,
                    z10,
                    ofSelfie,
                    (Document) obj2);
        }
        // A missing document makes create throw IllegalStateException instead of returning a view
        // model.
        throw new IllegalStateException("Required value was null.");
    }
}
