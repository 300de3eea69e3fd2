/*
 * Declares the applicant data operations behind ApplicantApiServiceImpl, which exposes fifteen of
 * its thirty-three members. All but observeStatus follow continuation-passing form, taking a
 * Continuation last and returning Object, either the result or the coroutine suspension marker;
 * observeStatus returns a Flow2 directly. Every member except getApplicantList, observeStatus,
 * updateApplicant and updateProfile takes a String as its first argument.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant;

import app.ui.state.Flow2;

import com.ixrevan.sns.internal.core.domain.Provider;
import com.ixrevan.sns.internal.features.data.model.common.ApplicantProfile;
import com.ixrevan.sns.internal.features.data.model.common.DocumentType;
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide;
import com.ixrevan.sns.internal.features.data.model.common.PricingViewModel;
import com.ixrevan.sns.internal.features.data.model.common.Reflection;
import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantConfig;
import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantListItem;
import com.ixrevan.sns.internal.features.data.model.common.remote.CreateApplicantRequest;
import com.ixrevan.sns.internal.features.data.model.common.remote.DocumentMetadataRequest;
import com.ixrevan.sns.internal.features.data.model.common.remote.DocumentRequest;
import com.ixrevan.sns.internal.features.data.model.common.remote.MetadataRequest;
import com.ixrevan.sns.internal.features.data.model.common.remote.SessionHolder;
import com.ixrevan.sns.internal.features.data.model.common.remote.UploadResponse;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.ActionResponse;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.ApplicantDataResponse;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.ApplicantStatusResponse;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.MetadataResponse;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.StatusResponse;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.VerificationResultResponse;
import com.ixrevan.sns.internal.features.data.model.esign.EsignCodeRequest;
import com.ixrevan.sns.internal.features.data.model.esign.EsignSignRequest;
import com.ixrevan.sns.internal.features.data.model.esign.ESignSubmissionResponse;
import com.ixrevan.sns.internal.features.data.utils.UploadUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public interface ApplicantRepository {
    /**
     * createApplicant and updateApplicantProfile share one signature, a String plus a
     * CreateApplicantRequest, and both complete with an ApplicantProfile.
     */
    Object createApplicant(String str, CreateApplicantRequest createApplicantRequest, Continuation<? super ApplicantProfile> continuation);

    Object createApplicantWithDocuments(String str, String str2, String str3, List<DocumentRequest> list, List<String> list2, Continuation<? super ApplicantProfile> continuation);

    /**
     * The only member declaring the checked IOException, so Java callers must catch or declare it.
     */
    Object downloadFile(String str, int i, Continuation<? super byte[]> continuation) throws IOException;

    Object getApplicantConfig(String str, Continuation<? super ApplicantConfig> continuation);

    Object getApplicantData(String str, Continuation<? super ApplicantDataResponse> continuation);

    /**
     * Called by ApplicantApiServiceImpl with only the continuation.
     */
    Object getApplicantList(Continuation<? super List<ApplicantListItem>> continuation);

    Object getApplicantMetadata(String str, Continuation<? super Map<String, ? extends Object>> continuation);

    Object getApplicantStatus(String str, Continuation<? super ApplicantStatusResponse> continuation);

    Object getEsignStatus(String str, Continuation<? super ESignSubmissionResponse> continuation);

    Object getFormStep(String str, Continuation<? super ActionResponse> continuation);

    Object getVerificationResult(String str, Continuation<? super VerificationResultResponse> continuation);

    Object hasPendingChanges(String str, Continuation<? super Boolean> continuation);

    /**
     * ApplicantApiServiceImpl treats any result other than the suspension marker as completion and
     * returns Unit in its place.
     */
    Object markStepCompleted(String str, int i, Continuation<? super Unit> continuation);

    /**
     * The only non-suspending member: it takes a Provider of the String instead of the String, and
     * hands back a Flow2 at once rather than through a continuation.
     */
    Flow2 observeStatus(Provider<String> provider);

    Object removeDocument(String str, String str2, Continuation<? super Unit> continuation);

    /**
     * requestDocumentReview and requestVerification share one signature, a String and a
     * SessionHolder, and both complete with a StatusResponse.
     */
    Object requestDocumentReview(String str, SessionHolder sessionHolder, Continuation<? super StatusResponse> continuation);

    Object requestEsignCode(String str, EsignCodeRequest esignCodeRequest, Continuation<? super ESignSubmissionResponse> continuation);

    Object requestVerification(String str, SessionHolder sessionHolder, Continuation<? super StatusResponse> continuation);

    Object scheduleStepRetry(String str, int i, Continuation<? super Unit> continuation);

    Object signEsignDocument(String str, EsignSignRequest esignSignRequest, Continuation<? super ESignSubmissionResponse> continuation);

    Object submitFormData(String str, Map<String, ? extends Object> map, List<String> list, Continuation<? super ApplicantProfile.GeoLocationPreview> continuation);

    Object submitQuestionnaireAnswers(String str, String str2, String str3, String str4, List<String> list, Continuation<? super ApplicantConfig> continuation);

    /**
     * updateApplicant and updateProfile take no String; each takes only its model argument and
     * completes with an ApplicantDataResponse.
     */
    Object updateApplicant(PricingViewModel pricingViewModel, Continuation<? super ApplicantDataResponse> continuation);

    Object updateApplicantProfile(String str, CreateApplicantRequest createApplicantRequest, Continuation<? super ApplicantProfile> continuation);

    /**
     * updateDocumentField and updateDocumentType share one signature of three Strings, completing
     * with a StatusResponse.
     */
    Object updateDocumentField(String str, String str2, String str3, Continuation<? super StatusResponse> continuation);

    Object updateDocumentType(String str, String str2, String str3, Continuation<? super StatusResponse> continuation);

    Object updateMetadata(String str, String str2, MetadataRequest metadataRequest, Continuation<? super MetadataResponse> continuation);

    Object updateProfile(Reflection reflection, Continuation<? super ApplicantDataResponse> continuation);

    /**
     * uploadDocument and uploadDocumentFile take identical parameters; ApplicantApiServiceImpl
     * calls uploadDocument with uploadOptions set to null, so implementations of it must accept a
     * null there.
     */
    Object uploadDocument(String str, String str2, File file, String str3, IdentitySide identitySide, Map<String, String> map, DocumentType documentType, UploadUtils.UploadOptions uploadOptions, Continuation<? super UploadResponse> continuation);

    Object uploadDocumentFile(String str, String str2, File file, String str3, IdentitySide identitySide, Map<String, String> map, DocumentType documentType, UploadUtils.UploadOptions uploadOptions, Continuation<? super UploadResponse> continuation);

    Object uploadDocumentMetadata(String str, DocumentMetadataRequest documentMetadataRequest, Continuation<? super MetadataResponse> continuation);

    /**
     * The stream variant has no UploadOptions parameter, unlike both file upload members.
     */
    Object uploadDocumentStream(String str, String str2, InputStream inputStream, String str3, IdentitySide identitySide, Map<String, String> map, DocumentType documentType, Continuation<? super UploadResponse> continuation);

    /**
     * Completes with a string-keyed map rather than a typed response.
     */
    Object uploadSelfie(String str, byte[] bArr, Continuation<? super Map<String, ? extends Object>> continuation);
}
