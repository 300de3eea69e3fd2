package loyaltyapi

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import tormevan.rider.data.loyalty.LoyaltyResponse

/**
 * The loyalty programme's endpoints: its levels with the level the user has joined, and joining a
 * level. Both answer the whole programme, so the screen shows the state that the server keeps.
 */
interface LoyaltyApi {

  @GET("user/loyalty")
  @Headers("Accept: application/json")
  suspend fun fetchLoyalty(): LoyaltyResponse

  /**
   * Form-encoded body: level_id is sent as a form field.
   */
  @POST("user/loyalty/join")
  @FormUrlEncoded
  @Headers("Accept: application/json")
  suspend fun joinLevel(
    @Field("level_id") levelId: Int
  ): LoyaltyResponse
}
