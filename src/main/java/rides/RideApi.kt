package rides

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import tormevan.rider.data.tutorial.ShortTutorial
import tormevan.rider.data.tutorial.Tutorials

/**
 * The sharing server's ride calls, created by the DI's Retrofit service (AppComponent binding
 * 31).
 */
interface RideApi {

    /**
     * The short tutorial of a vehicle, shown before a ride on it starts (type START) or ends
     * (type END).
     */
    @GET("user/vehicle/tutorial")
    @Headers("Accept: application/json")
    suspend fun fetchShortTutorial(
        @Query("vehicle_id") vehicleId: Int,
        @Query("tutorial_type") tutorialType: String
    ): ShortTutorial

    /**
     * The tutorials of a service ([controlFlow]: TAXI, SHARING or RENTAL): the steps of its main
     * tutorial and the short ones shown when a ride starts and ends.
     */
    @GET("user/tutorials")
    @Headers("Accept: application/json")
    suspend fun fetchTutorials(@Query("flow") controlFlow: String): Tutorials
}
