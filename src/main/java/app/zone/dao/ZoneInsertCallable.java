package app.zone.dao;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * The zone DAO's batch insert: every zone of the list is written inside one transaction, so any
 * failure rolls back the whole list. Kind 0 is the only kind the DAO passes.
 */
public final class ZoneInsertCallable implements Callable {
    public final int kind;
    public final ZoneDao_Impl dao;
    public final List zones;

    public ZoneInsertCallable(int i, ZoneDao_Impl dao, List zones) {
        this.kind = i;
        this.dao = dao;
        this.zones = zones;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ZoneDao_Impl dao = this.dao;
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            // endTransaction in the finally block commits only when setTransactionSuccessful was
            // reached.
            dao.insertAdapter.insert(this.zones);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
