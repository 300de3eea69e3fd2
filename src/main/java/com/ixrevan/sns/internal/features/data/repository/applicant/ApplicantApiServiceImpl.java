/*
 * Implements ApplicantApiService by forwarding each call to the injected ApplicantRepository,
 * passing arguments and the continuation through and returning the repository's result, suspension
 * marker included. Only two methods do more: markStepCompleted turns any completed result into
 * Unit, and uploadDocument supplies a null UploadOptions argument that the narrower service
 * interface does not expose. No state beyond the repository reference is kept, and exceptions
 * thrown by the repository propagate unchanged.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import com.ixrevan.sns.internal.features.data.model.common.ApplicantProfile;
import com.ixrevan.sns.internal.features.data.model.common.DocumentType;
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide;
import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantConfig;
import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantListItem;
import com.ixrevan.sns.internal.features.data.model.common.remote.DocumentMetadataRequest;
import com.ixrevan.sns.internal.features.data.model.common.remote.DocumentRequest;
import com.ixrevan.sns.internal.features.data.model.common.remote.MetadataRequest;
import com.ixrevan.sns.internal.features.data.model.common.remote.UploadResponse;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.ApplicantDataResponse;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.ApplicantStatusResponse;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.MetadataResponse;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.VerificationResultResponse;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

public final class ApplicantApiServiceImpl implements ApplicantApiService {

    /**
     * The single collaborator; every method delegates here, so swapping the repository changes all
     * behaviour of this service.
     */
    public final ApplicantRepository repository;

    /**
     * The repository is stored as given without a null check, so a null one fails only on the
     * first call.
     */
    public ApplicantApiServiceImpl(ApplicantRepository applicantRepository) {
        this.repository = applicantRepository;
    }

    @Override
    public Object getApplicantConfig(String str, Continuation<? super ApplicantConfig> continuation) {
        // Like every plain pass-through below, returns the repository's Object unchanged, which
        // may be COROUTINE_SUSPENDED; the final value then reaches the caller through the
        // continuation.
        return this.repository.getApplicantConfig(str, continuation);
    }

    @Override
    public Object getApplicantData(String str, Continuation<? super ApplicantDataResponse> continuation) {
        return this.repository.getApplicantData(str, continuation);
    }

    @Override
    public Object getApplicantList(Continuation<? super List<ApplicantListItem>> continuation) {
        // No applicant argument is forwarded; the repository call takes only the continuation.
        return this.repository.getApplicantList(continuation);
    }

    @Override
    public Object getApplicantMetadata(String str, Continuation<? super Map<String, ? extends Object>> continuation) {
        return this.repository.getApplicantMetadata(str, continuation);
    }

    @Override
    public Object getApplicantStatus(String str, Continuation<? super ApplicantStatusResponse> continuation) {
        return this.repository.getApplicantStatus(str, continuation);
    }

    @Override
    public Object getVerificationResult(String str, Continuation<? super VerificationResultResponse> continuation) {
        return this.repository.getVerificationResult(str, continuation);
    }

    // Passes the suspension marker through; otherwise the call completed with Unit.
    @Override
    public Object markStepCompleted(String str, int i, Continuation<? super Unit> continuation) {
        // The repository result is only compared against the marker and is otherwise discarded.
        Object objMarkStepCompleted = this.repository.markStepCompleted(str, i, continuation);
        return objMarkStepCompleted == CoroutineSingletons.COROUTINE_SUSPENDED ? objMarkStepCompleted : Unit.INSTANCE;
    }

    @Override
    public Object submitFormData(String str, Map<String, ? extends Object> map, List<String> list, Continuation<? super ApplicantProfile.GeoLocationPreview> continuation) {
        return this.repository.submitFormData(str, map, list, continuation);
    }

    @Override
    public Object updateMetadata(String str, String str2, MetadataRequest metadataRequest, Continuation<? super MetadataResponse> continuation) {
        return this.repository.updateMetadata(str, str2, metadataRequest, continuation);
    }

    @Override
    public Object uploadDocument(String str, String str2, File file, String str3, IdentitySide identitySide, Map<String, String> map, DocumentType documentType, Continuation<? super UploadResponse> continuation) {
        // The trailing null fills the repository's UploadOptions argument, so uploads made through
        // this service never carry upload options; the repository's uploadDocumentFile is not used
        // here.
        return this.repository.uploadDocument(str, str2, file, str3, identitySide, map, documentType, null, continuation);
    }

    @Override
    public Object uploadDocumentStream(String str, String str2, InputStream inputStream, String str3, IdentitySide identitySide, Map<String, String> map, DocumentType documentType, Continuation<? super UploadResponse> continuation) {
        // The repository's stream variant has no options parameter, so every argument passes
        // straight through; the stream is neither read nor closed here, leaving its lifetime to
        // the caller and the repository.
        return this.repository.uploadDocumentStream(str, str2, inputStream, str3, identitySide, map, documentType, continuation);
    }

    @Override
    public Object submitQuestionnaireAnswers(String str, String str2, String str3, String str4, List<String> list, Continuation<? super ApplicantConfig> continuation) {
        return this.repository.submitQuestionnaireAnswers(str, str2, str3, str4, list, continuation);
    }

    @Override
    public Object uploadSelfie(String str, byte[] bArr, Continuation<? super Map<String, ? extends Object>> continuation) {
        return this.repository.uploadSelfie(str, bArr, continuation);
    }

    @Override
    public Object createApplicantWithDocuments(String str, String str2, String str3, List<DocumentRequest> list, List<String> list2, Continuation<? super ApplicantProfile> continuation) {
        // Both lists are forwarded as the same references; this class does not check them for null
        // or emptiness.
        return this.repository.createApplicantWithDocuments(str, str2, str3, list, list2, continuation);
    }

    @Override
    public Object uploadDocumentMetadata(String str, DocumentMetadataRequest documentMetadataRequest, Continuation<? super MetadataResponse> continuation) {
        return this.repository.uploadDocumentMetadata(str, documentMetadataRequest, continuation);
    }
}
