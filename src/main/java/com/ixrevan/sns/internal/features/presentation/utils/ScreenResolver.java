/*
 * Maps a fragment to the Screen constant that names it by testing its runtime type against a fixed
 * list of fragment classes in order. Several fragment types share a constant: three preview
 * fragments give PreviewScreen, and the selfie and document cameras give CameraScreen. Anything
 * unmatched yields Screen.Other, and so does a null fragment, since instanceof is false for null.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import androidx.fragment.app.Fragment;

import com.ixrevan.sns.core.widget.autocompletePhone.bottomsheet.SNSCountryPickerDialog;
import com.ixrevan.sns.core.widget.autocompletePhone.bottomsheet.SNSPickerDialog;
import com.ixrevan.sns.internal.core.analytics.Screen;
import com.ixrevan.sns.internal.features.presentation.camera.photo.document.DocumentCameraFragment;
import com.ixrevan.sns.internal.features.presentation.camera.photo.selfie.SelfieCameraFragment;
import com.ixrevan.sns.internal.features.presentation.camera.photo.DocTypeSelectorFragment;
import com.ixrevan.sns.internal.features.presentation.camera.video.VideoCameraFragment;
import com.ixrevan.sns.internal.features.presentation.consent.AgreementSelectorFragment;
import com.ixrevan.sns.internal.features.presentation.dialogs.bottomsheet.AgreementFragment;
import com.ixrevan.sns.internal.features.presentation.exitsurvey.ExitSurveyFragment;
import com.ixrevan.sns.internal.features.presentation.intro.InstructionsFragment;
import com.ixrevan.sns.internal.features.presentation.preview.applicantdata.ApplicantDataFragment;
import com.ixrevan.sns.internal.features.presentation.preview.photo.common.PhotoPreviewFragment;
import com.ixrevan.sns.internal.features.presentation.preview.photo.identity.IdentityPreviewFragment;
import com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.MrtdFragment;
import com.ixrevan.sns.internal.features.presentation.preview.selfie.SelfiePreviewFragment;
import com.ixrevan.sns.internal.features.presentation.prooface.SNSLiveness3dFaceFragment;
import com.ixrevan.sns.internal.features.presentation.questionnaire.SNSQuestionnaireFragment;
import com.ixrevan.sns.internal.features.presentation.status.StatusFragment;
import com.ixrevan.sns.internal.features.presentation.support.SupportFragment;
import com.ixrevan.sns.internal.features.presentation.verification.ConfirmationContactFragment;

public abstract class ScreenResolver {
    /**
     * The first matching check wins, so a fragment that is an instance of two listed classes takes
     * the screen of the earlier one, and moving a check can change results.
     */
    public static final Screen screenOf(Fragment fragment) {
        if (fragment instanceof InstructionsFragment) {
            return Screen.InstructionsScreen;
        }
        if (fragment instanceof StatusFragment) {
            return Screen.StatusScreen;
        }
        if (fragment instanceof AgreementFragment) {
            return Screen.AgreementScreen;
        }
        // This check comes before the generic SNSPickerDialog check further down, so a fragment
        // matching both resolves to CountriesScreen, not SystemImagePicker.
        if (fragment instanceof SNSCountryPickerDialog) {
            return Screen.CountriesScreen;
        }
        // The identity, selfie and photo previews all return PreviewScreen, although the
        // MrtdFragment and ApplicantDataFragment checks sit between them.
        if (fragment instanceof IdentityPreviewFragment) {
            return Screen.PreviewScreen;
        }
        if (fragment instanceof MrtdFragment) {
            return Screen.MrtdScreen;
        }
        if (fragment instanceof SelfiePreviewFragment) {
            return Screen.PreviewScreen;
        }
        if (fragment instanceof ApplicantDataFragment) {
            return Screen.ApplicantDataScreen;
        }
        if (fragment instanceof PhotoPreviewFragment) {
            return Screen.PreviewScreen;
        }
        if (fragment instanceof SNSLiveness3dFaceFragment) {
            return Screen.LivenessScreen;
        }
        if (fragment instanceof ConfirmationContactFragment) {
            return Screen.ConfirmationContactScreen;
        }
        if (fragment instanceof SNSQuestionnaireFragment) {
            return Screen.QuestionnaireScreen;
        }
        if (fragment instanceof ExitSurveyFragment) {
            return Screen.ExitSurveyScreen;
        }
        if (fragment instanceof SupportFragment) {
            return Screen.SupportScreen;
        }
        // Reached only by pickers not already claimed by the country picker check above.
        if (fragment instanceof SNSPickerDialog) {
            return Screen.SystemImagePicker;
        }
        if (fragment instanceof DocTypeSelectorFragment) {
            return Screen.DocTypeSelectorScreen;
        }
        if (fragment instanceof SelfieCameraFragment) {
            return Screen.CameraScreen;
        }
        if (fragment instanceof DocumentCameraFragment) {
            return Screen.CameraScreen;
        }
        // Video capture gets its own VideoScreen instead of the CameraScreen used by the photo
        // cameras.
        if (fragment instanceof VideoCameraFragment) {
            return Screen.VideoScreen;
        }
        if (fragment instanceof AgreementSelectorFragment) {
            return Screen.AgreementSelectorScreen;
        }
        // A newly added fragment type lands here until a check for it is added.
        return Screen.Other;
    }
}
