/*
 * Declares the Retrofit support call: a suspending POST to user/support that sends the body as
 * payload and asks for JSON.
 */
package app.help.topic

import tormevan.rider.data.support.SupportScreenBody
import tormevan.rider.data.support.SupportScreenResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface SupportApi {
    @Headers("Accept: application/json")
    @POST("user/support")
    suspend fun submitSupport(@Body body: SupportScreenBody) : SupportScreenResponse
}
