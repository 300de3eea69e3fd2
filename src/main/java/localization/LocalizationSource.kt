package localization

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

/**
 * The stored texts: a delta is merged in by key, a full answer replaces the table.
 */
@Dao
abstract class LocalizationSource {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(items: List<LocalizationItem>)

    @Query("DELETE FROM localization")
    abstract suspend fun deleteAll()

    @Transaction
    open suspend fun replaceAll(items: List<LocalizationItem>) {
        deleteAll()
        insertAll(items)
    }

    @Query("SELECT * FROM localization")
    abstract fun observeAll(): Flow<List<LocalizationItem>>
}
