/*
 * Declares the remote endpoints for the profile login, one-time code check, agreement acceptance
 * and data reuse flow as suspend functions, each bound by its annotation to an HTTP verb and a
 * path under resources/snsId/sdk/profile. The interface has no bodies;
 * SNSSumsubIdRemoteDataSourceImpl is the shown caller and adds the null handling around it.
 */
package com.ixrevan.sns.internal.features.data.repository.sumsubid

import com.ixrevan.sns.internal.features.data.model.common.remote.response.ActionResponse
import com.ixrevan.sns.internal.features.data.model.sumsubid.AccountData
import com.ixrevan.sns.internal.features.data.model.sumsubid.AuthResponse
import com.ixrevan.sns.internal.features.data.model.sumsubid.EmailRequest
import com.ixrevan.sns.internal.features.data.model.sumsubid.ReusePreviewResponse
import com.ixrevan.sns.internal.features.data.model.sumsubid.ReuseRequest
import com.ixrevan.sns.internal.features.data.model.sumsubid.SNSSumsubIdCheckCodeResponse
import ui.Response

import xi.Body
import xi.POST
import xi.PUT
import xi.Path
import xi.Query

public interface SNSSumsubIdApi {
    @POST("resources/snsId/sdk/profile/auth")
    public suspend fun login(@Body email: EmailRequest): AuthResponse

    @POST("resources/snsId/sdk/profile/reuse")
    public suspend fun reuse(@Body body: ReuseRequest): ActionResponse

    @POST("resources/snsId/sdk/profile/reuse/preview")
    public suspend fun getReusePreview(): ReusePreviewResponse

    /**
     * The id fills the {id} path segment and the code travels as a query parameter, so this
     * request carries no body.
     */
    @POST("resources/snsId/sdk/profile/request/{id}")
    public suspend fun checkCode(
        @Path("id") id: String,
        @Query("code") code: String,
    ): SNSSumsubIdCheckCodeResponse

    @POST("resources/snsId/sdk/profile/auth/preview")
    public suspend fun loginPreview(@Body email: EmailRequest): AuthResponse

    /**
     * Returns the wrapped Response rather than only the body, so the caller can also read the
     * response headers.
     */
    @POST("resources/snsId/sdk/profile/oauthCode")
    public suspend fun getAccountData(): Response<AccountData>

    /**
     * Returns nothing, so the caller has no result to inspect.
     */
    @PUT("resources/snsId/sdk/profile/agreement/accept")
    public suspend fun acceptAgreement()
}
