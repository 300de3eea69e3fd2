/*
 * Extends the shared app database with accessors for the zone DAO and localization source.
 */
package tormevan.rider.database

import app.zone.dao.ZoneDao
import localization.LocalizationSource
import tormevan.core.database.AppDatabase

abstract class RiderAppDatabase : AppDatabase() {
    abstract fun zoneDao(): ZoneDao

    abstract fun localizationSource(): LocalizationSource
}
