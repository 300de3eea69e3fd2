/*
 * Checks the zone DAO against a Room database held in memory, run under Robolectric so an Android
 * context exists. A helper builds zone entities that differ only by id and control flow. The test
 * seeds one sharing zone and one rental zone through insertAll. It then writes a new sharing zone
 * through insertZones and reads both kinds back through the DAO's flows, taking only the first
 * emission of each.
 */
package app.zone.dao

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import converters.AreaConverter
import converters.BadgeConverter
import converters.ParkingLimitsConverter
import converters.VehicleTypesConverter
import converters.WorkHoursConverter
import converters.ZoneIdsConverter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tormevan.core.data.map.Area
import tormevan.rider.database.RiderAppDatabase
import tormevan.rider.database.zone.ZoneEntity

/** The map's stored zones in the app's Room database: sharing zones are replaced, rental zones stay. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZoneDaoTest {
    /**
     * The primary key joins control flow and id, for example "SHARING-3", so the same id under two
     * control flows gives two distinct rows. All other fields are fixed.
     */
    private fun zone(id: Int, controlFlow: String) = ZoneEntity(
        primaryKey = "$controlFlow-$id", id = id, type = "PARKING",
        area = Area("Polygon", listOf(listOf(listOf(25.0, 54.0), listOf(25.1, 54.0), listOf(25.0, 54.1)))),
        color = "#00FF00", priority = 1, vehicleTypes = listOf("SCOOTER"), workHours = listOf(listOf(1, 480, 1200)),
        timezone = "Europe/Vilnius", controlFlow = controlFlow, returnZoneIds = listOf(7),
    )

    @Test
    fun newSharingZonesReplaceTheOldOnesAndKeepTheRentalZones() = runBlocking {
        val moshi = Moshi.Builder().build()
        // Each converter is passed in as an instance built on the one shared Moshi, since
        // addTypeConverter is how Room takes converters it does not create itself. Main-thread
        // queries are allowed because the DAO is called from runBlocking on the test thread.
        val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), RiderAppDatabase::class.java)
            .addTypeConverter(AreaConverter(moshi)).addTypeConverter(BadgeConverter(moshi))
            .addTypeConverter(VehicleTypesConverter(moshi)).addTypeConverter(WorkHoursConverter(moshi))
            .addTypeConverter(ParkingLimitsConverter(moshi)).addTypeConverter(ZoneIdsConverter(moshi))
            .allowMainThreadQueries().build()
        val dao = database.zoneDao()
        dao.insertAll(listOf(zone(1, "SHARING"), zone(2, "RENTAL")))
        // This second write uses insertZones, not insertAll. The assertions below expect it to
        // leave zone 3 as the only sharing zone while rental zone 2 survives.
        dao.insertZones(listOf(zone(3, "SHARING")))
        assertEquals(listOf(zone(3, "SHARING")), dao.zones("SHARING").first())
        assertEquals(listOf(zone(2, "RENTAL")), dao.rentalZones().first())
        database.close()
    }
}
