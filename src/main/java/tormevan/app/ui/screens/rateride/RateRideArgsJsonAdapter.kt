/*
 * Reads and writes RateRideArgs as a flat JSON object of six keys, handing each value to a Moshi
 * adapter chosen by its type. fromJson collects values into nullable locals and rejects explicit
 * nulls for rideId, controlFlow and damageReportingEnabled. It also uses mask0 to note which
 * defaulted keys appeared. When both defaulted keys are present, the data class constructor is
 * called directly. Otherwise the Kotlin default-arguments constructor, found once by reflection
 * and cached, receives the mask so RateRideArgs fills in the omitted values.
 */
package tormevan.app.ui.screens.rateride

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * JSON adapter for [RateRideArgs].
 */
internal class RateRideArgsJsonAdapter(moshi: Moshi) : JsonAdapter<RateRideArgs>() {
	private val options: Options =
		Options.of(
			"totalPaid",
			"paymentInfo",
			"rideId",
			"controlFlow",
			"vehicleId",
			"damageReportingEnabled",
		)

	/**
	 * Shared by totalPaid and paymentInfo, since both are String? without defaults, so an absent
	 * key simply leaves null.
	 */
	private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "totalPaid")

	private val rideIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "rideId")

	private val controlFlowAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "controlFlow")

	private val vehicleIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "vehicleId")

	private val damageReportingEnabledAdapter: JsonAdapter<Boolean> =
		moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "damageReportingEnabled")

	override fun fromJson(reader: JsonReader): RateRideArgs {
		var totalPaid: String? = null
		var paymentInfo: String? = null
		var rideId: Int? = null
		var controlFlow: String? = null
		var vehicleId: Int? = null
		// Starts as false rather than null because the reflective path unboxes it into a primitive
		// boolean parameter even when the key is absent, and the default-arguments constructor
		// then replaces it with the default.
		var damageReportingEnabled: Boolean? = false
		// Bits 4 and 5 match the constructor positions of vehicleId and damageReportingEnabled,
		// and a set bit means the default is used.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					totalPaid = stringAdapter.fromJson(reader)
				}
				1 -> {
					paymentInfo = stringAdapter.fromJson(reader)
				}
				2 -> {
					rideId =
						rideIdAdapter.fromJson(reader)
							?: throw Util.unexpectedNull("rideId", "rideId", reader)
				}
				3 -> {
					controlFlow =
						controlFlowAdapter.fromJson(reader)
							?: throw Util.unexpectedNull("controlFlow", "controlFlow", reader)
				}
				4 -> {
					vehicleId = vehicleIdAdapter.fromJson(reader)
					// Present: clear the bit so the constructor default is not applied
					mask0 = mask0 and 0b10000.inv()
				}
				5 -> {
					damageReportingEnabled =
						damageReportingEnabledAdapter.fromJson(reader)
							?: throw Util.unexpectedNull("damageReportingEnabled", "damageReportingEnabled", reader)
					// Present: clear the bit so the constructor default is not applied
					mask0 = mask0 and 0b100000.inv()
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return when {
			// With both keys present, the mask is -1 with 16 and 32 cleared, which equals
			// 0b110000.inv(). If only vehicleId arrived, bit 5 stays set and the else branch makes
			// damageReportingEnabled false.
			mask0 == 0b110000.inv() ->
				RateRideArgs(
					totalPaid = totalPaid,
					paymentInfo = paymentInfo,
					rideId = rideId ?: throw Util.missingProperty("rideId", "rideId", reader),
					controlFlow = controlFlow ?: throw Util.missingProperty("controlFlow", "controlFlow", reader),
					vehicleId = vehicleId,
					damageReportingEnabled = damageReportingEnabled!!,
				)
			else -> {
				@Suppress("UNCHECKED_CAST")
				val constructor = defaultConstructor()
				// A missing rideId or controlFlow throws on this path too, because neither has a
				// default that the mask could select.
				constructor
					.newInstance(
						totalPaid,
						paymentInfo,
						rideId ?: throw Util.missingProperty("rideId", "rideId", reader),
						controlFlow ?: throw Util.missingProperty("controlFlow", "controlFlow", reader),
						vehicleId,
						damageReportingEnabled,
						mask0,
						null as? DefaultConstructorMarker,
					)
			}
		}
	}

	override fun toJson(
		writer: JsonWriter,
		value_: RateRideArgs?,
	) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("totalPaid")
		stringAdapter.toJson(writer, value_.totalPaid)
		writer.name("paymentInfo")
		stringAdapter.toJson(writer, value_.paymentInfo)
		writer.name("rideId")
		rideIdAdapter.toJson(writer, value_.rideId)
		writer.name("controlFlow")
		controlFlowAdapter.toJson(writer, value_.controlFlow)
		writer.name("vehicleId")
		vehicleIdAdapter.toJson(writer, value_.vehicleId)
		writer.name("damageReportingEnabled")
		damageReportingEnabledAdapter.toJson(writer, value_.damageReportingEnabled)
		writer.endObject()
	}

	@Volatile
	private var constructorCache: Constructor<RateRideArgs>? = null

	/**
	 * The parameter types must follow the RateRideArgs constructor order, followed by the int mask
	 * and the marker. Reordering or retyping a property makes this lookup fail.
	 */
	@Suppress("UNCHECKED_CAST")
	private fun defaultConstructor(): Constructor<RateRideArgs> =
		constructorCache
			?: RateRideArgs::class.java
				.getDeclaredConstructor(
					String::class.java,
					String::class.java,
					Int::class.javaPrimitiveType,
					String::class.java,
					Int::class.javaObjectType,
					Boolean::class.javaPrimitiveType,
					Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER,
				).also { constructorCache = it }

	override fun toString(): String = "GeneratedJsonAdapter(RateRideArgs)"
}
