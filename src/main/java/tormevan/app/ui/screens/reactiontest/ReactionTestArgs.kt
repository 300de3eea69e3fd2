/*
 * Pairs a ReactionTestRequired value with StartRideArgs, and both are required, non-null and have
 * no defaults.
 */
package tormevan.app.ui.screens.reactiontest

import com.squareup.moshi.JsonClass
import tormevan.app.ui.screens.startride.StartRideArgs
import tormevan.rider.data.vehicle.ReactionTestRequired

@JsonClass(generateAdapter = true)
data class ReactionTestArgs(
	val testData: ReactionTestRequired,
	val startRideArgs: StartRideArgs,
)
