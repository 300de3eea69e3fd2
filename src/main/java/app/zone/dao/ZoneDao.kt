package app.zone.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import tormevan.rider.database.zone.ZoneEntity

/**
 * Stored zones of the map: the sharing zones and the rental zones, told apart by controlFlow.
 */
@Dao
interface ZoneDao {

    /** Rows with an existing primary key are replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(zones: List<ZoneEntity>)

    @Query("DELETE FROM ZoneEntity")
    suspend fun deleteAll()

    @Query("DELETE FROM ZoneEntity WHERE controlFlow = :controlFlow")
    suspend fun deleteZones(controlFlow: String)

    @Query("SELECT * FROM ZoneEntity WHERE controlFlow = :controlFlow")
    fun zones(controlFlow: String): Flow<List<ZoneEntity>>

    @Query("SELECT * FROM zoneentity WHERE controlFlow = 'RENTAL'")
    fun rentalZones(): Flow<List<ZoneEntity>>

    /** Replaces the sharing zones in one transaction; the rental zones stay. */
    @Transaction
    suspend fun insertZones(zones: List<ZoneEntity>) {
        deleteZones("SHARING")
        insertAll(zones)
    }

    /** Replaces the rental zones in one transaction; the sharing zones stay. */
    @Transaction
    suspend fun saveZones(zones: List<ZoneEntity>) {
        deleteZones("RENTAL")
        insertAll(zones)
    }

    /** Replaces every stored zone in one transaction. */
    @Transaction
    suspend fun replaceZones(zones: List<ZoneEntity>) {
        deleteAll()
        insertAll(zones)
    }
}
