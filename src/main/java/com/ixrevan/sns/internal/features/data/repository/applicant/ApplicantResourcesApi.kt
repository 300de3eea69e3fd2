/*
 * Retrofit calls that upload, fetch and delete images, either on an applicant or on an applicant
 * action. Uploads are multipart, holding the image part plus a metadata part, with extra headers
 * supplied by the caller and an optional idDocSetType query that is dropped when null.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant

import com.ixrevan.sns.internal.features.data.model.common.remote.ActionImageResponse
import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantResource
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

internal interface ApplicantResourcesApi {

    /**
     * Returns Response rather than the bare model, so callers can read status and headers, and a
     * non-2xx reply does not throw.
     */
    @Multipart
    @POST("/resources/applicants/{applicantId}/info/idDoc")
    suspend fun uploadIdDoc(
        @retrofit2.http.Path("applicantId") applicantId: String,
        @Part image: MultipartBody.Part,
        @Part("metadata") meta: RequestBody,
        @HeaderMap headers: Map<String, String>,
        @Query("idDocSetType") idDocSetType: String?,
    ): Response<ApplicantResource>

    /**
     * The Unit return discards any reply body; imageId is an Int here, while applicantId is a
     * string.
     */
    @DELETE("/resources/applicants/{applicantId}/resources/{imageId}")
    suspend fun deleteResource(
        @retrofit2.http.Path("applicantId") applicantId: String,
        @retrofit2.http.Path("imageId") imageId: Int,
    )

    @Multipart
    @POST("/resources/applicantActions/{actionId}/images")
    suspend fun uploadActionImage(
        @retrofit2.http.Path("actionId") actionId: String,
        @Part image: MultipartBody.Part,
        @Part("metadata") meta: RequestBody,
        @HeaderMap headers: Map<String, String>,
        @Query("idDocSetType") idDocSetType: String?,
    ): Response<ActionImageResponse>

    @DELETE("/resources/applicantActions/{actionId}/images/{imageId}")
    suspend fun deleteActionImage(
        @retrofit2.http.Path("actionId") actionId: String,
        @retrofit2.http.Path("imageId") imageId: Int,
    )

    /**
     * The raw ResponseBody comes back unparsed, so callers read and close it themselves.
     */
    @GET("/resources/applicants/{applicantId}/resources/{imageId}")
    suspend fun getResource(
        @retrofit2.http.Path("applicantId") applicantId: String,
        @retrofit2.http.Path("imageId") imageId: Int
    ): Response<ResponseBody>

}
