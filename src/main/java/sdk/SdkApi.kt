package sdk

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import tormevan.rider.data.loyalty.LoyaltyResponse

/**
 * The loyalty programme's server calls, created by the DI's Retrofit service (AppComponent
 * binding 35).
 */
interface SdkApi {

    /** The programme's levels and the rider's current level. */
    @GET("user/loyalty")
    @Headers("Accept: application/json")
    suspend fun getLoyalty(): LoyaltyResponse

    /** Joins the level [levelId]; the answer is the programme's state after joining. */
    @POST("user/loyalty/join")
    @Headers("Accept: application/json")
    suspend fun joinLevel(@Query("level_id") levelId: Int): LoyaltyResponse
}
