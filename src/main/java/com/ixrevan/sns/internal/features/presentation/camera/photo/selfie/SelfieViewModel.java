/*
 * Camera view model for the selfie step. It forwards the document type, repositories, a boolean
 * flag and the saved-state handle to BaseCameraViewModel, and overrides createCameraHelper. That
 * override logs a fixed message, then builds the helper through CameraHelperFactory from this view
 * model's strings and type, the applicant's document of that type and the given intro step info.
 */
package com.ixrevan.sns.internal.features.presentation.camera.photo.selfie;

import androidx.lifecycle.SavedStateHandle;

import com.ixrevan.log.logger.LoggerDefaults;
import com.ixrevan.sns.internal.core.presentation.helper.camera.CameraHelper;
import com.ixrevan.sns.internal.core.presentation.helper.camera.CameraHelperFactory;
import com.ixrevan.sns.internal.core.presentation.intro.IntroStepInfo;
import com.ixrevan.sns.internal.features.data.model.common.ApplicantProfile;
import com.ixrevan.sns.internal.features.data.model.common.DocumentType;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository;
import com.ixrevan.sns.internal.features.presentation.camera.BaseCameraViewModel;
import com.ixrevan.sns.internal.log.LogProvider;
import com.ixrevan.sns.internal.log.LogTags;

public final class SelfieViewModel extends BaseCameraViewModel {
    public SelfieViewModel(DocumentType documentType, CommonRepository commonRepository, DynamicRepository dynamicRepository, boolean z, SavedStateHandle savedStateHandle) {
        super(documentType, null, z, commonRepository, dynamicRepository, savedStateHandle, 2, null);
    }

    @Override // com.ixrevan.sns.internal.features.presentation.camera.BaseCameraViewModel
    public CameraHelper createCameraHelper(ApplicantProfile applicantProfile, IntroStepInfo introStepInfo, String str) {
        LoggerDefaults.logWithDefaults(LogProvider.instance, LogTags.tagFor(this), "Selfie With Document Picker", null, 4, null);
        // getType() feeds both the helper's type and the lookup of the applicant's document of
        // that type, so the helper and the document always refer to the same type. The str
        // argument is forwarded unchanged.
        return CameraHelperFactory.create(CameraHelperFactory.instance, getStrings(), getType(), applicantProfile.getDocument(getType()), introStepInfo, str, null, null, 96, null);
    }
}
