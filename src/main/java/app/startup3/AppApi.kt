/*
 * Declares the Retrofit endpoints that app startup uses: settings, the current flow, open and load
 * app reports, the language list and localization texts. Retrofit builds the implementation, so
 * each suspend method is one HTTP call that returns the decoded body or throws on failure. Every
 * request asks for JSON.
 */
package app.startup3

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import tormevan.core.data.app.LocalizationResponse
import tormevan.core.data.app.OpenAppImpl
import tormevan.rider.data.app.CurrentFlowResponse
import tormevan.rider.data.app.Language
import tormevan.rider.data.app.LoadApp
import tormevan.rider.data.app.RiderSettings

interface AppApi {
    /**
     * The device and app details go as query parameters on a GET.
     */
    @GET("user/app/settings")
    @Headers("Accept: application/json")
    suspend fun getSettings(
        @Query("device_os") deviceOs: String,
        @Query("device_os_version") deviceOsVersion: String,
        @Query("app_version") appVersion: String
    ): RiderSettings

    @GET("user/current/flow")
    @Headers("Accept: application/json")
    suspend fun getCurrentFlow(): CurrentFlowResponse

    @FormUrlEncoded
    @POST("user/open/app")
    @Headers("Accept: application/json")
    suspend fun openApp(
        @Field("app_version") appVersion: String,
        @Field("device_id") deviceId: String,
        @Field("device_os") deviceOs: String,
        @Field("device_os_version") deviceOsVersion: String
    ): OpenAppImpl

    /**
     * Sends the same fields as openApp, plus the user's coordinates.
     */
    @FormUrlEncoded
    @POST("user/load/app")
    @Headers("Accept: application/json")
    suspend fun loadApp(
        @Field("app_version") appVersion: String,
        @Field("device_id") deviceId: String,
        @Field("device_os") deviceOs: String,
        @Field("device_os_version") deviceOsVersion: String,
        @Field("user_longitude") userLongitude: Double,
        @Field("user_latitude") userLatitude: Double
    ): LoadApp

    @GET("user/language")
    @Headers("Accept: application/json")
    suspend fun getLanguages(): List<Language>

    /**
     * Retrofit leaves a null lastUpdate out of the form body.
     */
    @FormUrlEncoded
    @POST("user/localization")
    @Headers("Accept: application/json")
    suspend fun getLocalization(
        @Field("code") code: String,
        @Field("date_updated") lastUpdate: String?
    ): LocalizationResponse
}
