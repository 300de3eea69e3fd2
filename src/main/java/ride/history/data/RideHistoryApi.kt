/*
 * Retrofit endpoints for ride history. Two endpoints ask for JSON: a numbered page of items and a
 * single item by id, each filtered by the flow category. A third downloads any URL given at call
 * time. @Streaming hands its body over without buffering it in memory.
 */
package ride.history.data

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url
import tormevan.rider.data.ridehistory.RideHistory
import tormevan.rider.data.ridehistory.RideHistoryListResponse

interface RideHistoryApi {
    @GET("user/history")
    @Headers("Accept: application/json")
    suspend fun fetchHistoryPage(
        @Query("page") page: Int,
        @Query("flow") controlFlow: String,
    ): RideHistoryListResponse

    @GET("user/history/item")
    @Headers("Accept: application/json")
    suspend fun fetchHistoryItem(
        @Query("history_id") itemId: Int,
        @Query("flow") controlFlow: String,
    ): RideHistory

    @GET
    @Streaming
    suspend fun downloadFile(
        @Url fileUrl: String,
    ): ResponseBody
}
