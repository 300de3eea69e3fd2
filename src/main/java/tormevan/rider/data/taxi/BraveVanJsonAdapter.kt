/*
 * Decodes and encodes BraveVan through Moshi's streaming API, with one sub-adapter per value type
 * built once from the Moshi instance. fromJson accepts keys in any order through the options table
 * and records in a bit mask which defaulted parameters it saw. It then either calls the
 * constructor directly or, when any default is needed, calls the synthetic defaults constructor
 * reflectively with that mask. That constructor is looked up once and cached. toJson writes every
 * field back under its wire name in a fixed order.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for BraveVan; id, status and waypoints are required, the rest may be null or
 * absent.
 */
class BraveVanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BraveVan>() {

    /**
     * The index of each name here is the value that fromJson's when branches switch on, so adding
     * or reordering names means changing both together.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
		"id", 
		"status", 
		"driver", 
		"waiting_time", 
		"waypoints", 
		"route_waypoints", 
		"total_paid",
		"payment_info",
		"elapsed_seconds_since_requested",
		"next_waypoint_index",
	)

    val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    val statusAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "_status")

    val driverAdapter: JsonAdapter<Driver> = moshi.adapter(Driver::class.java, emptySet(), "driver")

    /**
     * Also reused for total_paid and payment_info, since all three are nullable strings.
     */
    val waitingTimeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "waitingTime")

    val placeWaypointsAdapter: JsonAdapter<List<RidePlace>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, RidePlace::class.java
        ),
        emptySet(),
        "placeWaypoints",
    )

    val routeWaypointsAdapter: JsonAdapter<List<List<Double>>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Types.newParameterizedType(List::class.java, Double::class.javaObjectType)
        ),
        emptySet(),
        "routeWaypoints",
    )

    /**
     * Boxed Int adapter, also reused for next_waypoint_index.
     */
    val elapsedSecondsSinceRequestedAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "elapsedSecondsSinceRequested")

    @Volatile
    var cachedConstructor: Constructor<BraveVan>? = null

    override fun fromJson(reader: JsonReader): BraveVan {
        var id: Int? = null
        var status: String? = null
        var driver: Driver? = null
        var waitingTime: String? = null
        var placeWaypoints: List<RidePlace>? = null
        var routeWaypoints: List<List<Double>>? = null
        var totalPaid: String? = null
        var paymentInfo: String? = null
        var elapsedSecondsSinceRequested: Int? = null
        var nextWaypointIndex: Int? = null
        // Bit n set means constructor parameter n takes its default. It starts with all bits set,
        // and a bit is cleared when its defaulted field is read, even if the value read is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped by name and value; a repeated key is read again and the
            // later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field fails here, while an absent one fails
                // later as a missing property.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> status = statusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("_status", "status", reader)
                2 -> {
                    driver = driverAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    waitingTime = waitingTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> placeWaypoints = placeWaypointsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("placeWaypoints", "waypoints", reader)
                5 -> {
                    routeWaypoints = routeWaypointsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                // totalPaid and paymentInfo have no defaults, so they clear no mask bits.
                6 -> totalPaid = waitingTimeAdapter.fromJson(reader)
                7 -> paymentInfo = waitingTimeAdapter.fromJson(reader)
                8 -> {
                    elapsedSecondsSinceRequested = elapsedSecondsSinceRequestedAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    nextWaypointIndex = elapsedSecondsSinceRequestedAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffcd3 is -1 with bits 2, 3, 5, 8 and 9 cleared (0x4+0x8+0x20+0x100+0x200 = 0x32C),
        // one for each of the five defaulted parameters. For example, a payload without driver
        // leaves bit 2 set, gives 0xfffffcd7 and takes the reflective path.
        if (mask0 == 0xfffffcd3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BraveVan(
                id = id ?: throw Util.missingProperty("id", "id", reader),
				_status = status ?: throw Util.missingProperty("_status", "status", reader),
				driver = driver,
				waitingTime = waitingTime,
				placeWaypoints = placeWaypoints ?: throw Util.missingProperty(
                    "placeWaypoints",
                    "waypoints",
                    reader
                ),
				routeWaypoints = routeWaypoints,
				totalPaid = totalPaid,
				paymentInfo = paymentInfo,
				elapsedSecondsSinceRequested = elapsedSecondsSinceRequested,
				nextWaypointIndex = nextWaypointIndex,
			)
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor = this.cachedConstructor ?: BraveVan::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
			String::class.java, Driver::class.java,
			String::class.java,
			List::class.java,
			List::class.java,
			String::class.java,
			String::class.java,
			Int::class.javaObjectType,
			Int::class.javaObjectType,
			Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
        // The argument order must match the parameter types above; the mask tells the synthetic
        // constructor which arguments to replace by defaults, and the trailing null fills the
        // marker parameter.
        return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
			status ?: throw Util.missingProperty("_status", "status", reader),
			driver, waitingTime,
			placeWaypoints ?: throw Util.missingProperty("placeWaypoints", "waypoints", reader),
			routeWaypoints,
			totalPaid,
			paymentInfo,
			elapsedSecondsSinceRequested,
			nextWaypointIndex,
			mask0,
            null)
    }

    /**
     * Keys are written in the same order as the options table, and null values are handed to their
     * adapters unchanged.
     */
    override fun toJson(writer: JsonWriter, value: BraveVan?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("status")
        statusAdapter.toJson(writer, value._status)
        writer.name("driver")
        driverAdapter.toJson(writer, value.driver)
        writer.name("waiting_time")
        waitingTimeAdapter.toJson(writer, value.waitingTime)
        writer.name("waypoints")
        placeWaypointsAdapter.toJson(writer, value.placeWaypoints)
        writer.name("route_waypoints")
        routeWaypointsAdapter.toJson(writer, value.routeWaypoints)
        writer.name("total_paid")
        waitingTimeAdapter.toJson(writer, value.totalPaid)
        writer.name("payment_info")
        waitingTimeAdapter.toJson(writer, value.paymentInfo)
        writer.name("elapsed_seconds_since_requested")
        elapsedSecondsSinceRequestedAdapter.toJson(writer, value.elapsedSecondsSinceRequested)
        writer.name("next_waypoint_index")
        elapsedSecondsSinceRequestedAdapter.toJson(writer, value.nextWaypointIndex)
        writer.endObject()
    }

    /**
     * Capacity 30 equals the length of the built string: 21 for the prefix, 8 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
		append("GeneratedJsonAdapter(").append("BraveVan").append(')')
	}
}
