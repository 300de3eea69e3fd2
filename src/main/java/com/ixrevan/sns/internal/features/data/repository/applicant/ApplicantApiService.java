/*
 * Declares the suspending applicant operations offered to callers, in continuation-passing form:
 * each method takes a Continuation last and returns Object, which is either the finished result or
 * the coroutine suspension marker. ApplicantApiServiceImpl backs every method with the
 * ApplicantRepository call of the same name, and UploadDefaults supplies default arguments for the
 * two upload methods.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant;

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

public interface ApplicantApiService {
    Object getApplicantConfig(String str, Continuation<? super ApplicantConfig> continuation);

    Object getApplicantData(String str, Continuation<? super ApplicantDataResponse> continuation);

    /**
     * The only member that takes no leading String argument.
     */
    Object getApplicantList(Continuation<? super List<ApplicantListItem>> continuation);

    Object getApplicantMetadata(String str, Continuation<? super Map<String, ? extends Object>> continuation);

    Object getApplicantStatus(String str, Continuation<? super ApplicantStatusResponse> continuation);

    Object getVerificationResult(String str, Continuation<? super VerificationResultResponse> continuation);

    /**
     * Completes with Unit; ApplicantApiServiceImpl reports Unit for any repository result that is
     * not the suspension marker.
     */
    Object markStepCompleted(String str, int i, Continuation<? super Unit> continuation);

    Object submitFormData(String str, Map<String, ? extends Object> map, List<String> list, Continuation<? super ApplicantProfile.GeoLocationPreview> continuation);

    Object submitQuestionnaireAnswers(String str, String str2, String str3, String str4, List<String> list, Continuation<? super ApplicantConfig> continuation);

    Object updateMetadata(String str, String str2, MetadataRequest metadataRequest, Continuation<? super MetadataResponse> continuation);

    /**
     * identitySide and documentType accept null and map may be empty:
     * UploadDefaults.uploadDocument$default substitutes null, an empty map and null when mask bits
     * 16, 32 and 64 are set. No upload options can be passed here; the implementation sends null
     * for them.
     */
    Object uploadDocument(String str, String str2, File file, String str3, IdentitySide identitySide, Map<String, String> map, DocumentType documentType, Continuation<? super UploadResponse> continuation);

    Object uploadDocumentMetadata(String str, DocumentMetadataRequest documentMetadataRequest, Continuation<? super MetadataResponse> continuation);

    /**
     * Unlike uploadDocument, only the map has a default in UploadDefaults; identitySide and
     * documentType are always passed as given.
     */
    Object uploadDocumentStream(String str, String str2, InputStream inputStream, String str3, IdentitySide identitySide, Map<String, String> map, DocumentType documentType, Continuation<? super UploadResponse> continuation);

    /**
     * Takes its payload as a byte array and completes with a string-keyed map rather than a typed
     * response.
     */
    Object uploadSelfie(String str, byte[] bArr, Continuation<? super Map<String, ? extends Object>> continuation);

    Object createApplicantWithDocuments(String str, String str2, String str3, List<DocumentRequest> list, List<String> list2, Continuation<? super ApplicantProfile> continuation);
}
