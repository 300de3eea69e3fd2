/*
 * Declares suspending data operations in continuation-passing form: each method takes a
 * Continuation last and returns Object, either the result or the coroutine suspension marker.
 * UploadFileDefaults fills default arguments for uploadFile.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant;

import kotlin.Unit;

import com.ixrevan.sns.core.data.model.SNSException;
import com.ixrevan.sns.internal.features.data.model.common.ApplicantProfile;
import com.ixrevan.sns.internal.features.data.model.common.DocumentType;
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide;
import com.ixrevan.sns.internal.features.data.model.common.PricingViewModel;
import com.ixrevan.sns.internal.features.data.model.common.remote.CreateApplicantRequest;
import com.ixrevan.sns.internal.features.data.model.common.remote.SessionHolder;
import com.ixrevan.sns.internal.features.data.model.common.remote.UploadResponse;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.ApplicantDataResponse;
import com.ixrevan.sns.internal.features.data.model.common.remote.response.StatusResponse;
import com.ixrevan.sns.internal.features.data.model.esign.EsignCodeRequest;
import com.ixrevan.sns.internal.features.data.model.esign.EsignSignRequest;
import com.ixrevan.sns.internal.features.data.model.esign.ESignSubmissionResponse;
import com.ixrevan.sns.internal.features.data.utils.UploadUtils;

import java.io.File;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface ApplicantDataSource {
    Object createApplicant(CreateApplicantRequest createApplicantRequest, Continuation<? super ApplicantProfile> continuation);

    /**
     * Identified by an int rather than a String, and completes with raw bytes.
     */
    Object downloadPhoto(final int i, Continuation<? super byte[]> continuation);

    /**
     * Completes with a Kotlin Function1, a one-argument function value, rather than a data object.
     */
    Object getCallbackConfig(Continuation<? super Function1> continuation);

    Object getCurrentStepId(Continuation<? super String> continuation);

    /**
     * getEsignState, signDocument and requestSignatureCode all complete with an
     * ESignSubmissionResponse, so every e-sign call is read from one response type.
     */
    Object getEsignState(Continuation<? super ESignSubmissionResponse> continuation);

    Object isReady(Continuation<? super Boolean> continuation);

    Object resetProgress(String str, Continuation<? super Unit> continuation);

    Object scheduleRetry(int i, Continuation<? super Unit> continuation);

    Object signDocument(EsignSignRequest esignSignRequest, Continuation<? super ESignSubmissionResponse> continuation);

    /**
     * Declared to throw SNSException.Unknown, as is updateDocumentStatus; the other members
     * declare no exceptions.
     */
    Object submitVerificationRequest(SessionHolder sessionHolder, Continuation<? super StatusResponse> continuation) throws SNSException.Unknown;

    Object requestSignatureCode(EsignCodeRequest esignCodeRequest, Continuation<? super ESignSubmissionResponse> continuation);

    Object updateApplicantInfo(PricingViewModel pricingViewModel, Continuation<? super ApplicantDataResponse> continuation);

    Object updateDocumentStatus(String str, String str2, Continuation<? super StatusResponse> continuation) throws SNSException.Unknown;

    /**
     * identitySide and documentType may be null and map empty when callers go through
     * UploadFileDefaults.uploadFile$default; uploadOptions has no default there and is passed as
     * given.
     */
    Object uploadFile(String str, File file, String str2, IdentitySide identitySide, Map<String, String> map, DocumentType documentType, UploadUtils.UploadOptions uploadOptions, Continuation<? super UploadResponse> continuation);
}
