/*
 * Retrofit API that requests one fleet's zones as JSON, passing the fleet id as the fleet_id query
 * parameter.
 */
package app.zones

import tormevan.rider.data.map.Zones
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface ZonesApi {

    @Headers("Accept: application/json")
    @GET("user/zones")
    suspend fun fetchZones(@Query("fleet_id") fleetId: Int): Zones
}
