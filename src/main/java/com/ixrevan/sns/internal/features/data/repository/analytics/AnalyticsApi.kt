/*
 * Retrofit endpoint that posts a batch of tracking events, tagged with a session id header, and
 * reads the reply as an applicant status response.
 */
package com.ixrevan.sns.internal.features.data.repository.analytics

import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantStatusResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AnalyticsApi {
    /**
     * The body is a prebuilt RequestBody sent unchanged, so the caller owns its encoding and
     * content type.
     */
    @POST("/resources/tracking/trackEventsComp")
    suspend fun trackEvents(
        @Header("X-Session-Id") sessionId: String,
        @Body encryptedEventsList: RequestBody
    ): ApplicantStatusResponse
}
