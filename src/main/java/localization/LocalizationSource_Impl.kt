/*
 * Implements the localization DAO on the Room database. Inserts bind each item into an INSERT OR
 * REPLACE statement and delete runs one shared DELETE statement, each in its own transaction.
 * replaceAll wraps the base class's delete-then-insert in one outer transaction. observeAll emits
 * the whole table as items and queries it again whenever the localization table changes.
 */
package localization

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * The DAO's implementation on the database's SQLite connection, as Room builds it.
 */
@Suppress("RestrictedApi")
class LocalizationSource_Impl(private val __db: RoomDatabase) : LocalizationSource() {
    /**
     * The key is bound to placeholder 1 and the value to 2. Because of REPLACE, an item whose key
     * is already stored overwrites that row, which is how a delta merges by key.
     */
    private val __insertionAdapterOfLocalizationItem =
        object : EntityInsertionAdapter<LocalizationItem>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `localization` (`key`,`value`) VALUES (?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: LocalizationItem) {
                statement.bindString(1, entity.key)
                statement.bindString(2, entity.value)
            }
        }

    private val __preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM localization"
    }

    override suspend fun insertAll(items: List<LocalizationItem>) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                __insertionAdapterOfLocalizationItem.insert(items)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    override suspend fun deleteAll() {
        CoroutinesRoom.execute(__db, true, Callable {
            // The shared statement is released in the outer finally, so it goes back even when the
            // delete throws.
            val statement = __preparedStmtOfDeleteAll.acquire()
            try {
                __db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfDeleteAll.release(statement)
            }
        })
    }

    override suspend fun replaceAll(items: List<LocalizationItem>) {
        // The delete and the insert share one transaction, so if the insert fails the delete is
        // rolled back and the old texts stay.
        __db.withTransaction { super.replaceAll(items) }
    }

    override fun observeAll(): Flow<List<LocalizationItem>> =
        CoroutinesRoom.createFlow(__db, false, arrayOf("localization"), Callable {
            val query = RoomSQLiteQuery.acquire("SELECT * FROM localization", 0)
            val cursor = query(__db, query, false, null)
            try {
                val keyIndex = getColumnIndexOrThrow(cursor, "key")
                val valueIndex = getColumnIndexOrThrow(cursor, "value")
                val items = ArrayList<LocalizationItem>(cursor.count)
                while (cursor.moveToNext()) {
                    items.add(LocalizationItem(cursor.getString(keyIndex), cursor.getString(valueIndex)))
                }
                items
            } finally {
                // The cursor is closed and the query released even when reading a row throws.
                cursor.close()
                query.release()
            }
        })

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
