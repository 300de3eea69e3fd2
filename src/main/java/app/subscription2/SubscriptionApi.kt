/*
 * Declares the Retrofit endpoints for subscriptions. Two GETs read the FAQ and the subscription
 * list through query parameters, and two form-encoded POSTs purchase or cancel by sending
 * subscription_id as a form field. Every call asks for JSON and suspends until the response is
 * converted.
 */
package app.subscription2

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import tormevan.rider.data.subscription.Faq
import tormevan.rider.data.subscription.PurchaseResponseSuccess
import tormevan.rider.data.subscription.SubscriptionsResponse

interface SubscriptionApi {

  @GET("user/subscriptions/faq")
  @Headers("Accept: application/json")
  suspend fun fetchFaq(
    @Query("fleet_id") fleetId: Int
  ): Faq

  @POST("user/subscriptions/purchase")
  @FormUrlEncoded
  @Headers("Accept: application/json")
  suspend fun purchaseSubscription(
    @Field("subscription_id") id: Int
  ): PurchaseResponseSuccess

  /**
   * Retrofit leaves out null query values, so a missing longitude, latitude or area drops that
   * parameter; areaId is sent as subaccount_id.
   */
  @GET("user/subscriptions")
  @Headers("Accept: application/json")
  suspend fun fetchSubscriptions(
    @Query("timezone") timezone: String,
    @Query("fleet_id") fleetId: Int,
    @Query("user_longitude") userLongitude: Double?,
    @Query("user_latitude") userLatitude: Double?,
    @Query("subaccount_id") areaId: Int?,
  ): SubscriptionsResponse

  @POST("user/subscriptions/cancel")
  @FormUrlEncoded
  @Headers("Accept: application/json")
  suspend fun cancelSubscription(
    @Field("subscription_id") id: Int,
  ): Unit
}
