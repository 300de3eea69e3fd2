/*
 * Backs the zone storage with Room on the rider database. Each write is sent through
 * CoroutinesRoom.execute or withTransaction, so it runs inside a database transaction. The two
 * queries come back as Flows that run again whenever the zone table changes. The insert adapter
 * and both delete statements are built once in the constructor and reused on every call, while the
 * row converters are looked up lazily through the static getters.
 */
package app.zone.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import converters.AreaConverter;
import converters.BadgeConverter;
import converters.ParkingLimitsConverter;
import converters.VehicleTypesConverter;
import converters.WorkHoursConverter;
import converters.ZoneIdsConverter;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import tormevan.rider.database.RiderAppDatabase_Impl;

/**
 * Room implementation of ZoneDao: the insert adapter, the two delete statements and the queries
 * run on the rider database; the type converters are taken from the database once each.
 */
public final class ZoneDao_Impl implements ZoneDao {
    /**
     * Set at construction; every statement, query, transaction and converter lookup goes through
     * this database.
     */
    public final RiderAppDatabase_Impl database;
    public final ZoneEntityInsertAdapter insertAdapter;
    public final SharedSQLiteStatement deleteAllStatement;
    /**
     * Built with kind 1, so its query has one placeholder, which deleteZones binds to the
     * controlFlow before each run.
     */
    public final SharedSQLiteStatement resetStatement;
    /**
     * This and the next five converter fields stay null until their static getter first runs, then
     * hold the converter the database returned.
     */
    public AreaConverter areaConverter;
    public VehicleTypesConverter vehicleTypesConverter;
    public WorkHoursConverter workHoursConverter;
    public BadgeConverter badgeConverter;
    public ParkingLimitsConverter parkingLimitsConverter;
    public ZoneIdsConverter zoneIdsConverter;

    public ZoneDao_Impl(RiderAppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new ZoneEntityInsertAdapter(this, database);
        this.deleteAllStatement = new ZoneStatement(database, 0);
        this.resetStatement = new ZoneStatement(database, 1);
    }

    @Override
    public Object insertAll(List zones, Continuation $completion) {
        // The true argument runs the callable inside a transaction, and the coroutine suspends
        // until the callable returns.
        return CoroutinesRoom.execute(this.database, true, new ZoneInsertCallable(0, this, zones), $completion);
    }

    @Override
    public Object deleteAll(Continuation $completion) {
        return CoroutinesRoom.execute(this.database, true, new ZoneTransactionCallable(this, 0), $completion);
    }

    @Override
    public Object deleteZones(String controlFlow, Continuation $completion) {
        return CoroutinesRoom.execute(this.database, true, () -> {
            // The statement is shared, so the outer finally gives it back even when the delete
            // throws; otherwise the next acquire could not reuse it.
            SupportSQLiteStatement statement = this.resetStatement.acquire();
            statement.bindString(1, controlFlow);
            try {
                this.database.beginTransaction();
                try {
                    // When no row matches the bound value, nothing is deleted and the transaction
                    // still commits.
                    statement.executeUpdateDelete();
                    this.database.setTransactionSuccessful();
                } finally {
                    this.database.endTransaction();
                }
            } finally {
                this.resetStatement.release(statement);
            }
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public Flow zones(String controlFlow) {
        // The second argument is the number of bind slots and matches the single placeholder.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ZoneEntity WHERE controlFlow = ?", 1);
        query.bindString(1, controlFlow);
        // The false argument runs the read outside a transaction. Naming the table makes Room run
        // the query again and emit a new list after each write to ZoneEntity, for example after
        // saveZones.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"ZoneEntity"}, new ZoneEntityQueryCallable(this, query, 0));
    }

    @Override
    public Flow rentalZones() {
        // The value is written into the SQL itself, so the query needs zero bind slots.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM zoneentity WHERE controlFlow = 'RENTAL'", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"zoneentity"}, new ZoneEntityQueryCallable(this, query, 1));
    }

    @Override
    public Object insertZones(List zones, Continuation $completion) {
        // The list is copied before the transaction starts, so later changes to the caller's list
        // can't reach the write.
        return RoomDatabaseKt.withTransaction(this.database, new ZoneQueryLambda(this, new ArrayList(zones), 0), $completion);
    }

    @Override
    public Object saveZones(List zones, Continuation $completion) {
        ArrayList items = new ArrayList(zones);
        // Runs the interface's default body, which deletes the rental rows and then inserts,
        // inside withTransaction, so both steps commit together or not at all.
        return RoomDatabaseKt.withTransaction(this.database, continuation -> ZoneDao.DefaultImpls.saveZones(this, items, (Continuation) continuation), $completion);
    }

    @Override
    public Object replaceZones(List zones, Continuation $completion) {
        return RoomDatabaseKt.withTransaction(this.database, new ZoneQueryLambda(this, new ArrayList(zones), 1), $completion);
    }

    /**
     * The lock is taken on the class, so lookups from every DAO instance are serialized. The first
     * call fetches the converter from the database and caches it on the DAO, and later calls
     * return the cached one. The other five getters work the same way.
     */
    public static synchronized AreaConverter areaConverter(ZoneDao_Impl dao) {
        if (dao.areaConverter == null) {
            dao.areaConverter = (AreaConverter) dao.database.getTypeConverter(AreaConverter.class);
        }
        return dao.areaConverter;
    }

    public static synchronized VehicleTypesConverter vehicleTypesConverter(ZoneDao_Impl dao) {
        if (dao.vehicleTypesConverter == null) {
            dao.vehicleTypesConverter = (VehicleTypesConverter) dao.database.getTypeConverter(VehicleTypesConverter.class);
        }
        return dao.vehicleTypesConverter;
    }

    public static synchronized WorkHoursConverter workHoursConverter(ZoneDao_Impl dao) {
        if (dao.workHoursConverter == null) {
            dao.workHoursConverter = (WorkHoursConverter) dao.database.getTypeConverter(WorkHoursConverter.class);
        }
        return dao.workHoursConverter;
    }

    public static synchronized BadgeConverter badgeConverter(ZoneDao_Impl dao) {
        if (dao.badgeConverter == null) {
            dao.badgeConverter = (BadgeConverter) dao.database.getTypeConverter(BadgeConverter.class);
        }
        return dao.badgeConverter;
    }

    public static synchronized ParkingLimitsConverter parkingLimitsConverter(ZoneDao_Impl dao) {
        if (dao.parkingLimitsConverter == null) {
            dao.parkingLimitsConverter = (ParkingLimitsConverter) dao.database.getTypeConverter(ParkingLimitsConverter.class);
        }
        return dao.parkingLimitsConverter;
    }

    public static synchronized ZoneIdsConverter zoneIdsConverter(ZoneDao_Impl dao) {
        if (dao.zoneIdsConverter == null) {
            dao.zoneIdsConverter = (ZoneIdsConverter) dao.database.getTypeConverter(ZoneIdsConverter.class);
        }
        return dao.zoneIdsConverter;
    }

    /**
     * The two delete statements of the zone table; kind 0 deletes every row, any other kind the
     * sharing zones.
     */
    public static final class ZoneStatement extends SharedSQLiteStatement {
        public final int kind;

        public ZoneStatement(RiderAppDatabase_Impl database, int kind) {
            super(database);
            this.kind = kind;
        }

        @Override
        public final String createQuery() {
            // deleteAllStatement passes kind 0 and resetStatement passes kind 1; the default
            // branch covers every kind other than 0.
            switch (this.kind) {
                case 0:
                    return "DELETE FROM ZoneEntity";
                default:
                    return "DELETE FROM ZoneEntity WHERE controlFlow = ?";
            }
        }
    }
}
