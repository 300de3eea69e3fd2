/*
 * Room database that declares AppDao as its only data access object.
 */
package tormevan.core.database

import androidx.room.RoomDatabase

import dao.AppDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun appDao(): AppDao
}
