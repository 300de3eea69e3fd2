/*
 * Builds the caller's multipart builder into one body and sends it through api.endRideByBody,
 * returning Any.
 */
package app.scooter.ride

import okhttp3.MultipartBody

suspend fun VehicleRepository.uploadVehiclePhotos(uploadBuilder: MultipartBody.Builder): Any {
    val compiledMultipart1 = uploadBuilder.build()
    return api.endRideByBody(body = compiledMultipart1)
}
