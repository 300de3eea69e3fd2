package tormevan.rider.data.rent

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class BookVehicleBodyJsonTest {
    private val adapter = Moshi.Builder().build().adapter(BookVehicleBody::class.java)

    @Test
    fun bookingBodyRoundTripsUnderTheServerKeys() {
        val body = BookVehicleBody(3, 4, "2026-12-20T10:00", "2026-12-21T10:00", 7, listOf(1, 2), "pm_1", 5, 9, null)
        val json = adapter.toJson(body)
        assertEquals(
            "{\"pick_up_location\":3,\"return_location\":4,\"pick_up_date\":\"2026-12-20T10:00\"," +
                "\"return_date\":\"2026-12-21T10:00\",\"vehicle_model\":7,\"addons\":[1,2]," +
                "\"payment_method_id\":\"pm_1\",\"pricing_package_id\":5,\"fleet_id\":9}",
            json,
        )
        assertEquals(body, adapter.fromJson(json))
    }

    @Test
    fun absentPricingPackageTakesItsDefaultAndUnknownKeysAreSkipped() {
        val body = adapter.fromJson(
            "{\"pick_up_location\":1,\"return_location\":1,\"pick_up_date\":\"a\",\"return_date\":\"b\"," +
                "\"vehicle_model\":2,\"addons\":[],\"payment_method_id\":null,\"fleet_id\":3,\"vehicle_id\":4,\"extra\":true}",
        )!!
        assertEquals(null, body.pricingPackageId)
        assertEquals(4, body.vehicleId)
    }

    @Test
    fun missingOrNullRequiredFieldsAreRejected() {
        assertThrows(JsonDataException::class.java) {
            adapter.fromJson("{\"pick_up_location\":null}")
        }
        assertThrows(JsonDataException::class.java) {
            adapter.fromJson(
                "{\"pick_up_location\":1,\"return_location\":1,\"pick_up_date\":\"a\",\"return_date\":\"b\"," +
                    "\"vehicle_model\":2,\"addons\":[],\"payment_method_id\":null,\"vehicle_id\":4}",
            )
        }
    }
}
