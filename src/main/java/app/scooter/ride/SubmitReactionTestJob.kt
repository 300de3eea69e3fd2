/*
 * Packs rating and count, in that order, into a TestReactionBody for postTestReaction.
 */
package app.scooter.ride

import tormevan.rider.data.vehicle.TestReactionBody

suspend fun submitReactionTestJob(repository: VehicleRepository, rating: Int, count: Int) =
    repository.api.postTestReaction(TestReactionBody(rating, count))
