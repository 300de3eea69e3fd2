/*
 * Builds an ESignViewModel from the arguments bundle, the saved-state handle and services taken
 * from a DependencyProvider, along with init, request-code, download and confirm use cases. The
 * bundle is passed both to the superclass as default arguments and straight to the view model.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import com.ixrevan.sns.internal.core.common.MapBackingStore;
import com.ixrevan.sns.internal.core.domain.DependencyProvider;
import com.ixrevan.sns.internal.features.domain.esign.ConfirmUseCase;
import com.ixrevan.sns.internal.features.domain.esign.DownloadUseCase;
import com.ixrevan.sns.internal.features.domain.esign.InitUseCase;
import com.ixrevan.sns.internal.features.domain.esign.RequestCodeUseCase;

public final class ESignViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final DependencyProvider dependencies;
    public final Bundle arguments;

    public ESignViewModelFactory(SavedStateRegistryOwner savedStateRegistryOwner, DependencyProvider dependencyProvider, Bundle bundle) {
        super(savedStateRegistryOwner, bundle);
        this.dependencies = dependencyProvider;
        this.arguments = bundle;
    }

    @Override
    public <T extends ViewModel> T create(String str, Class<T> cls, SavedStateHandle savedStateHandle) {
        // The provider's preferences are wrapped through MapBackingStore.create on every call. The
        // four use cases are constructed without arguments and are new each time, so no two view
        // models share them.
        return (T) new ESignViewModel(this.arguments, savedStateHandle, this.dependencies.getCommonRepository(), this.dependencies.getDynamicRepository(), this.dependencies.getFilesDir(), MapBackingStore.create(this.dependencies.getPreferences()), new InitUseCase(), new RequestCodeUseCase(), new DownloadUseCase(), new ConfirmUseCase());
    }
}
