/*
 * Declares the Retrofit endpoints for the user account, covering sign-up, login and verification,
 * profile updates, promos, fleets, questionnaires, token refresh and deletion. Each suspend method
 * issues one HTTP request on a path relative to the Retrofit base URL, and every one sends an
 * Accept: application/json header. @FormUrlEncoded methods send their @Field arguments as a form
 * body, while @Body methods hand their object to the converter the Retrofit instance was built
 * with. A non-2xx reply makes the suspend call throw HttpException instead of returning, and
 * fetchItems hands back a raw ResponseBody that its caller must read or close.
 */
package app.auth

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import okhttp3.ResponseBody

import tormevan.core.data.user.RefreshTokenResponse
import tormevan.rider.data.user.DeleteCardResponse
import tormevan.rider.data.user.JoinPrivateFleetResponseSuccess
import tormevan.rider.data.user.LoginResponseSuccess
import tormevan.rider.data.user.PromoCodeResponse
import tormevan.rider.data.user.PromoInfoBody
import tormevan.rider.data.user.PromoInfoResponse
import tormevan.rider.data.user.QuestionnaireBody
import tormevan.rider.data.user.QuestionnaireResponse
import tormevan.rider.data.user.RegisterResponseSuccess
import tormevan.rider.data.user.RequestSmsResponse
import tormevan.rider.data.user.SaveQuestionnaireBody
import tormevan.rider.data.user.SaveQuestionnaireResponse
import tormevan.rider.data.user.UpdateUserResponse
import tormevan.rider.data.user.User
import tormevan.rider.data.user.VerifyAlternativeLoginBody
import tormevan.rider.data.user.VerifyAlternativeLoginResponse
import tormevan.rider.data.user.VerifySmsCodeResponse

interface UserApi {

    @GET("user")
    @Headers("Accept: application/json")
    suspend fun getUser(): User

    /**
     * The RequestBody goes out unconverted, so its content type and encoding are whatever the
     * caller built.
     */
    @POST("user/register")
    @Headers("Accept: application/json")
    suspend fun register(
        @Body body: RequestBody
    ): RegisterResponseSuccess

    /**
     * Uses the same PUT user path as updateAutoTopUp; a null agreeMarketing leaves agree_marketing
     * out of the form instead of sending an empty value.
     */
    @FormUrlEncoded
    @PUT("user")
    @Headers("Accept: application/json")
    suspend fun updateUser(
        @Field("email") email: String,
        @Field("name") name: String,
        @Field("language") language: String,
        @Field("agree_marketing") agreeMarketing: Boolean?,
    ): UpdateUserResponse

    /**
     * Sends only is_auto_topup_enabled to PUT user; a null value is dropped, so no flag is sent at
     * all.
     */
    @FormUrlEncoded
    @PUT("user")
    @Headers("Accept: application/json")
    suspend fun updateAutoTopUp(
        @Field("is_auto_topup_enabled") isAutoTopUpEnabled: Boolean?,
    ): UpdateUserResponse

    /**
     * All six fields are non-null and present in every request; LoginLambda fills them from the
     * device and stored preferences.
     */
    @FormUrlEncoded
    @POST("user/login")
    @Headers("Accept: application/json")
    suspend fun login(
        @Field("phone_token") phoneToken: String,
        @Field("app_version") appVersion: String,
        @Field("device_id") deviceId: String,
        @Field("device_os") deviceOs: String,
        @Field("device_os_version") deviceOsVersion: String,
        @Field("language") language: String,
    ): LoginResponseSuccess

    @FormUrlEncoded
    @POST("user/promo")
    @Headers("Accept: application/json")
    suspend fun submitPromoCode(
        @Field("promo_code") promoCode: String,
        @Field("type") type: String,
        @Field("flow") flow: String
    ): PromoCodeResponse

    /**
     * JoinPrivateFleetLambda supplies both fields, and since neither is nullable, both always
     * reach the form.
     */
    @FormUrlEncoded
    @POST("user/private-fleet/access-code")
    @Headers("Accept: application/json")
    suspend fun joinPrivateFleet(
        @Field("private_fleet_access_code") privateFleetAccessCode: String,
        @Field("flow") flow: String
    ): JoinPrivateFleetResponseSuccess

    /**
     * Unlike submitPromoCode, this sends the code inside a PromoInfoBody through the converter
     * instead of as a form field.
     */
    @POST("user/promo/info")
    @Headers("Accept: application/json")
    suspend fun getPromoInfo(
        @Body body: PromoInfoBody
    ): PromoInfoResponse

    /**
     * Shares phone_token, language, device_id and token with requestSmsCode; VerifySmsCodeLambda
     * passes its values in this declaration order.
     */
    @FormUrlEncoded
    @POST("user/phone/code/verify")
    @Headers("Accept: application/json")
    suspend fun verifySmsCode(
        @Field("code") code: String,
        @Field("phone_token") phoneToken: String,
        @Field("language") language: String,
        @Field("device_id") deviceId: String,
        @Field("token") token: String
    ): VerifySmsCodeResponse

    @POST("user/alternative/token/verify")
    @Headers("Accept: application/json")
    suspend fun verifyAlternativeLogin(
        @Body body: VerifyAlternativeLoginBody
    ): VerifyAlternativeLoginResponse

    /**
     * Every field is a required String, so each one is always present in the form, even when
     * empty.
     */
    @FormUrlEncoded
    @POST("user/phone/code/request")
    @Headers("Accept: application/json")
    suspend fun requestSmsCode(
        @Field("phone_prefix") phonePrefix: String,
        @Field("phone") phone: String,
        @Field("language") language: String,
        @Field("flow") flow: String,
        @Field("device_id") deviceId: String,
        @Field("device_os") deviceOs: String,
        @Field("device_os_version") deviceOsVersion: String,
        @Field("token") token: String
    ): RequestSmsResponse

    /**
     * submitQuestionnaire posts to the base path, while saveQuestionnaire posts to its /save
     * subpath with a different body and response type.
     */
    @POST("user/pre-ride-questionnaire")
    @Headers("Accept: application/json")
    suspend fun submitQuestionnaire(
        @Body body: QuestionnaireBody
    ): QuestionnaireResponse

    @POST("user/pre-ride-questionnaire/save")
    @Headers("Accept: application/json")
    suspend fun saveQuestionnaire(
        @Body body: SaveQuestionnaireBody
    ): SaveQuestionnaireResponse

    @GET("user/token/refresh")
    @Headers("Accept: application/json")
    suspend fun refreshToken(): RefreshTokenResponse

    /**
     * The return type is Unit, so any response body is discarded and only a failing status
     * surfaces, as an exception.
     */
    @DELETE("user")
    @Headers("Accept: application/json")
    suspend fun deleteUser()

    /**
     * Uses PUT with no body fields, unlike deleteUser's DELETE on the user path.
     */
    @PUT("user/stripe/delete/card")
    @Headers("Accept: application/json")
    suspend fun deleteCard(): DeleteCardResponse

    /**
     * The rider's item listing, narrowed by any of a name, a search query, a sort order and the
     * flagged filter (app.auth's FetchByName, FetchFilteredList, FetchFlaggedList); a null filter
     * is left out of the query. The body is returned as it comes.
     */
    @GET("user/items")
    @Headers("Accept: application/json")
    suspend fun fetchItems(
        @Query("name") name: String? = null,
        @Query("query") query: String? = null,
        @Query("sort_order") sortOrder: String? = null,
        @Query("flagged") flagged: Boolean? = null,
    ): ResponseBody

}
