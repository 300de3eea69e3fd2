/*
 * Retrofit declarations for the applicant verification backend, with each suspend function making
 * one HTTP call. Most calls are scoped by an applicantId path segment. A parallel set under
 * applicantActions is scoped by an actionId and mirrors the agreement and identifier-confirmation
 * calls. Request bodies are either typed models handed to the converter or prebuilt RequestBody
 * values sent as they are. Paths mix leading-slash and relative forms, which Retrofit resolves
 * differently: the leading slash starts from the host root, while the relative form appends to the
 * base URL's path.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant

import com.ixrevan.sns.internal.features.data.model.common.ApplicantActionsRequest
import com.ixrevan.sns.internal.features.data.model.common.QuestionnairesRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.AgreementRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantPatchRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantStatusResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.AvailableLanguagesResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.EkycConfirmRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.EkycSubmitRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.MrtdRequest
import com.ixrevan.sns.internal.features.data.model.common.remote.SessionHolder
import com.ixrevan.sns.internal.features.data.model.common.remote.response.ActionResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.ActionSubmitResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.EkycSkipResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.EkycSubmitResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.FixedInfoResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.IdentifierResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.response.VideoIdentApplyResponse
import com.ixrevan.sns.internal.features.data.model.esign.ESignConfirmRequest
import com.ixrevan.sns.internal.features.data.model.esign.ESignRequest
import com.ixrevan.sns.internal.features.data.model.esign.ESignSubmissionResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

internal interface ApplicantApi {

    /**
     * A null unsetFields drops the query parameter from the URL entirely rather than sending it
     * empty.
     */
    @PATCH("/resources/applicants")
    suspend fun patchApplicant(
        @Body data: ApplicantPatchRequest,
        @Query("unsetFields") unsetFields: String?
    ): ActionResponse

    @GET("resources/applicants/{applicantId}/one")
    suspend fun getApplicant(
        @retrofit2.http.Path("applicantId") applicantId: String
    ): ActionResponse

    /**
     * Targets the same resource as patchApplicant, but through the relative path form and with a
     * prebuilt body sent unchanged, so the caller decides its encoding; the result is typed only
     * as Any.
     */
    @PATCH("resources/applicants")
    suspend fun patchApplicantAndLanguage(@Body applicantAndLanguage: RequestBody): Any

    @PATCH("/resources/applicantActions")
    suspend fun patchApplicantActions(@Body data: ApplicantActionsRequest): ActionSubmitResponse

    /**
     * Action-scoped twin of submitAgreement: same body and response types, but keyed by actionId
     * under applicantActions.
     */
    @POST("resources/applicantActions/{actionId}/agreement")
    suspend fun submitActionAgreement(
        @retrofit2.http.Path("actionId") actionId: String,
        @Body agreement: AgreementRequest
    ): ActionResponse

    @POST("resources/applicants/{applicantId}/agreement")
    suspend fun submitAgreement(
        @retrofit2.http.Path("applicantId") applicantId: String,
        @Body agreement: AgreementRequest
    ): ActionResponse

    /**
     * The path carries a literal '-' in the segment where verifyIdentifier carries a
     * verificationId, so this call names no verification.
     */
    @POST("resources/applicants/{applicantId}/identifierConfirmation/-/request")
    suspend fun requestIdentifierConfirmation(
        @retrofit2.http.Path("applicantId") applicantId: String,
        @Body data: SessionHolder
    ): IdentifierResponse

    /**
     * The code travels as a query parameter on a POST, so it is part of the URL rather than the
     * body.
     */
    @POST("resources/applicants/{applicantId}/identifierConfirmation/{verificationId}/verify")
    suspend fun verifyIdentifier(
        @retrofit2.http.Path("applicantId") applicantId: String,
        @retrofit2.http.Path("verificationId") verificationId: String,
        @Query("code") code: String
    ): IdentifierResponse

    /**
     * All three esign calls return ESignSubmissionResponse; initESign sends no body, while request
     * and confirm send typed bodies.
     */
    @POST("/resources/applicants/{applicantId}/esign/request")
    suspend fun requestESign(
        @retrofit2.http.Path("applicantId") applicantId: String,
        @Body request: ESignRequest
    ): ESignSubmissionResponse

    @POST("/resources/applicants/{applicantId}/esign/confirm")
    suspend fun confirmESign(
        @retrofit2.http.Path("applicantId") applicantId: String,
        @Body request: ESignConfirmRequest
    ): ESignSubmissionResponse

    @POST("/resources/applicants/{applicantId}/esign/init")
    suspend fun initESign(
        @retrofit2.http.Path("applicantId") applicantId: String
    ): ESignSubmissionResponse

    @POST("resources/applicantActions/{actionId}/identifierConfirmation/-/request")
    suspend fun requestActionIdentifierConfirmation(
        @retrofit2.http.Path("actionId") actionId: String,
        @Body requestCode: SessionHolder
    ): IdentifierResponse

    /**
     * The first argument, though named applicantId, fills the {actionId} segment, matching
     * requestActionIdentifierConfirmation.
     */
    @POST("resources/applicantActions/{actionId}/identifierConfirmation/{verificationId}/verify")
    suspend fun verifyActionIdentifier(
        @retrofit2.http.Path("actionId") applicantId: String,
        @retrofit2.http.Path("verificationId") verificationId: String,
        @Query("code") code: String
    ): IdentifierResponse

    @POST("/resources/applicantActions/{actionId}/review/status/pending")
    suspend fun setActionPendingReview(
        @retrofit2.http.Path("actionId") actionId: String
    ): ActionResponse

    @POST("/resources/sdk/applicant/questionnaires")
    suspend fun submitQuestionnaires(@Body data: QuestionnairesRequest): ActionSubmitResponse

    /**
     * The id is substituted after '-;id=' inside one segment; for id abc the path becomes
     * /resources/questionnaires/-;id=abc/one.
     */
    @GET("/resources/questionnaires/-;id={questionnaireId}/one")
    suspend fun getQuestionnaire(
        @retrofit2.http.Path("questionnaireId") questionnaireId: String,
    ): ActionSubmitResponse

    /**
     * applyVideoIdent and confirmVideoIdent post with no body, only the applicantId in the path.
     */
    @POST("/resources/videoIdent/applicant/{applicantId}/apply")
    suspend fun applyVideoIdent(
        @retrofit2.http.Path("applicantId") applicantId: String,
    ): VideoIdentApplyResponse

    @POST("/resources/videoIdent/applicant/{applicantId}/confirm")
    suspend fun confirmVideoIdent(
        @retrofit2.http.Path("applicantId") applicantId: String,
    ): ApplicantStatusResponse

    @GET("resources/videoIdent/-/availableLanguages")
    suspend fun getAvailableLanguages(): AvailableLanguagesResponse

    /**
     * As with patchApplicant, a null unsetFields omits the query parameter; the body is prebuilt,
     * so the caller encodes the fixed info.
     */
    @PATCH("/resources/applicants/{applicantId}/fixedInfo")
    suspend fun patchFixedInfo(
        @retrofit2.http.Path("applicantId") applicantId: String,
        @Body data: RequestBody,
        @Query("unsetFields") unsetFields: String?
    ): FixedInfoResponse

    @POST("/resources/applicants/{applicantId}/info/mrtd")
    suspend fun submitMrtd(
        @retrofit2.http.Path("applicantId") applicantId: String,
        @Body data: MrtdRequest
    ): ApplicantStatusResponse

    /**
     * The body is a prebuilt RequestBody and the reply is read as an untyped map, so callers pick
     * out keys themselves.
     */
    @POST("/resources/applicants/{applicantId}/info/location")
    suspend fun submitLocation(
        @retrofit2.http.Path("applicantId") applicantId: String,
        @Body data: RequestBody
    ): Map<String, Any>

    @POST("resources/applicants/{applicantId}/ekyc/submit")
    suspend fun submitEkyc(
        @retrofit2.http.Path("applicantId") applicantId: String,
        @Body data: EkycSubmitRequest
    ): EkycSubmitResponse

    /**
     * Besides the typed body, confirmation needs a confirmationId as a path segment; skipEkyc
     * below posts with no body at all.
     */
    @POST("resources/applicants/{applicantId}/ekyc/confirm/{confirmationId}")
    suspend fun confirmEkyc(
        @retrofit2.http.Path("applicantId") applicantId: String,
        @retrofit2.http.Path("confirmationId") confirmationId: String,
        @Body data: EkycConfirmRequest
    ): EkycSubmitResponse

    @POST("resources/applicants/{applicantId}/ekyc/skip")
    suspend fun skipEkyc(
        @retrofit2.http.Path("applicantId") applicantId: String,
    ): EkycSkipResponse

    @POST("/resources/applicants/{applicantId}/status/pending")
    suspend fun setPendingStatus(
        @retrofit2.http.Path("applicantId") applicantId: String,
    ): ApplicantStatusResponse

}
