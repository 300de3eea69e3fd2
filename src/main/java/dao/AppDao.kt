package dao

import androidx.room.Dao

/**
 * The DAO of the shared app database ([tormevan.core.database.AppDatabase]); the rider database
 * reaches its own tables through its zone and localization DAOs.
 */
@Dao
interface AppDao
