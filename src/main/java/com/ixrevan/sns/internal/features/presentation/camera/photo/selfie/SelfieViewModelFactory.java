/*
 * Creates a SelfieViewModel from values stored in the saved-state handle plus the common and
 * dynamic repositories of a DependencyProvider. The string under EXTRA_DOCUMENT_TYPE is converted
 * through DocumentType.Companion.fromValue, and the flag under EXTRA_GALLERY_AVAILABLE is read as
 * a Boolean.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo.selfie;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import com.ixrevan.sns.internal.core.domain.DependencyProvider;
import com.ixrevan.sns.internal.features.data.model.common.DocumentType;

public final class SelfieViewModelFactory extends AbstractSavedStateViewModelFactory {

    public final DependencyProvider dependencies;

    public SelfieViewModelFactory(SavedStateRegistryOwner savedStateRegistryOwner, DependencyProvider dependencyProvider, Bundle bundle) {
        super(savedStateRegistryOwner, bundle);
        this.dependencies = dependencyProvider;
    }

    @Override // androidx.lifecycle.AbstractSavedStateViewModelFactory
    public <T extends ViewModel> T create(String str, Class<T> cls, SavedStateHandle savedStateHandle) {
        Boolean galleryAvailable;
        // A missing EXTRA_GALLERY_AVAILABLE entry reads as null and becomes false, which avoids an
        // unboxing NullPointerException. A missing document type reaches fromValue as null.
        return (T) new SelfieViewModel(DocumentType.Companion.fromValue((String) savedStateHandle.get("EXTRA_DOCUMENT_TYPE")), this.dependencies.getCommonRepository(), this.dependencies.getDynamicRepository(), (galleryAvailable = (Boolean) savedStateHandle.get("EXTRA_GALLERY_AVAILABLE")) != null ? galleryAvailable.booleanValue() : false, savedStateHandle);
    }
}
