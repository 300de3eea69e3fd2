/*
 * Reads and writes ReactionTestArgs as a JSON object holding a testData object and a startRideArgs
 * object, each handed to the Moshi adapter for its type. Because neither property has a default,
 * fromJson needs no bitmask and always calls the constructor directly. Unknown keys are skipped,
 * and toJson writes both keys in declaration order.
 */
package tormevan.app.ui.screens.reactiontest

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import tormevan.app.ui.screens.startride.StartRideArgs
import tormevan.rider.data.vehicle.ReactionTestRequired

/**
 * JSON adapter for [ReactionTestArgs].
 */
internal class ReactionTestArgsJsonAdapter(moshi: Moshi) : JsonAdapter<ReactionTestArgs>() {
	private val options: Options = Options.of("testData", "startRideArgs")

	private val testDataAdapter: JsonAdapter<ReactionTestRequired> =
		moshi.adapter(
			ReactionTestRequired::class.java,
			emptySet(),
			"testData",
		)

	private val startRideArgsAdapter: JsonAdapter<StartRideArgs> =
		moshi.adapter(
			StartRideArgs::class.java,
			emptySet(),
			"startRideArgs",
		)

	override fun fromJson(reader: JsonReader): ReactionTestArgs {
		var testData: ReactionTestRequired? = null
		var startRideArgs: StartRideArgs? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// An explicit null for either key fails at once with unexpectedNull, while an absent
			// key fails only after endObject, through missingProperty.
			when (reader.selectName(options)) {
				0 ->
					testData =
						testDataAdapter.fromJson(reader)
							?: throw Util.unexpectedNull("testData", "testData", reader)
				1 ->
					startRideArgs =
						startRideArgsAdapter.fromJson(reader)
							?: throw Util.unexpectedNull("startRideArgs", "startRideArgs", reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return ReactionTestArgs(
			testData = testData ?: throw Util.missingProperty("testData", "testData", reader),
			startRideArgs = startRideArgs ?: throw Util.missingProperty("startRideArgs", "startRideArgs", reader),
		)
	}

	override fun toJson(
		writer: JsonWriter,
		value_: ReactionTestArgs?,
	) {
		// Null input is rejected here, so callers that need null support wrap this adapter with
		// nullSafe().
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("testData")
		testDataAdapter.toJson(writer, value_.testData)
		writer.name("startRideArgs")
		startRideArgsAdapter.toJson(writer, value_.startRideArgs)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(ReactionTestArgs)"
}
