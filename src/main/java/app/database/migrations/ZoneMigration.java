/*
 * Holds the Room schema steps for the ZoneEntity and SupportScreenItemEntity tables in one
 * Migration subclass, where kind picks which step's SQL runs. Room calls migrate with the open
 * database when upgrading across the startVersion to endVersion range given to the constructor.
 */
package app.database.migrations;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ZoneMigration extends Migration {

    public final int kind;

    public ZoneMigration(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    /** The step that kind performs: kind k migrates version k + 1 to k + 2 (the schema is at 5). */
    public ZoneMigration(int kind) {
        this(kind + 1, kind + 2, kind);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // Kinds 0, 1 and 2 each have their own case; every other kind, including 3 (version 4 to 5
        // under the one-argument constructor), runs the default branch.
        switch (this.kind) {
            case 0:
                // IF NOT EXISTS keeps this step from failing when the table is already present.
                database.execSQL("CREATE TABLE IF NOT EXISTS `ZoneEntity` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `area` TEXT NOT NULL, `color` TEXT, `priority` INTEGER NOT NULL, `vehicleTypes` TEXT NOT NULL, `workHours` TEXT NOT NULL, `timezone` TEXT NOT NULL, `badge` TEXT, `data` TEXT, PRIMARY KEY(`id`))");
                break;
            case 1:
                database.execSQL("CREATE TABLE IF NOT EXISTS `SupportScreenItemEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `flow` TEXT NOT NULL, `title` TEXT NOT NULL, `icon` TEXT NOT NULL, `iconTint` TEXT NOT NULL, `type` TEXT NOT NULL, `data` TEXT, `language` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
                break;
            case 2:
                database.execSQL("ALTER TABLE `ZoneEntity` ADD COLUMN `parkingLimits` TEXT DEFAULT NULL");
                break;
            default:
                // SQLite only accepts ADD COLUMN with NOT NULL when a non-null default is given,
                // so existing rows get 0 here and 'SHARING' in controlFlow below.
                database.execSQL("ALTER TABLE `ZoneEntity` ADD COLUMN `id2` INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE `ZoneEntity` ADD COLUMN `controlFlow` TEXT NOT NULL DEFAULT 'SHARING'");
                database.execSQL("ALTER TABLE `ZoneEntity` ADD COLUMN `timezoneInfo` TEXT DEFAULT NULL");
                database.execSQL("ALTER TABLE `ZoneEntity` ADD COLUMN `returnZoneIds` TEXT DEFAULT NULL");
                break;
        }
    }
}
