/*
 * Builds the multipart body, which throws if no part was added, then sends it through
 * reportScooterIssue.
 */
package app.scooter.ride

import okhttp3.MultipartBody

suspend fun uploadPhotosJob(repository: VehicleRepository, photoBuilder: MultipartBody.Builder) =
    repository.api.reportScooterIssue(photoBuilder.build())
