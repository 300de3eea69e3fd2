/*
 * Runs one of ZoneDao_Impl's shared update statements inside a transaction: kind 0 executes
 * deleteAllStatement, and any other kind executes resetStatement. Each branch acquires the
 * statement, executes it between beginTransaction and endTransaction, and releases it afterwards.
 * The affected row count is discarded and Unit is returned.
 */
package app.zone.dao;

import kotlin.Unit;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class ZoneTransactionCallable implements Callable {
    public final int kind;
    public final ZoneDao_Impl dao;

    public ZoneTransactionCallable(ZoneDao_Impl dao, int i) {
        this.kind = i;
        this.dao = dao;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    ZoneDao_Impl dao = this.dao;
                    SharedSQLiteStatement deleteAllStatement = dao.deleteAllStatement;
                    RoomDatabase database = dao.database;
                    // Acquired before the transaction opens and released in the outer finally, so
                    // the shared statement is returned even when the update or the transaction
                    // throws.
                    SupportSQLiteStatement statement = deleteAllStatement.acquire();
                    try {
                        database.beginTransaction();
                        try {
                            // setTransactionSuccessful follows the update, so if
                            // executeUpdateDelete throws, endTransaction rolls the change back.
                            statement.executeUpdateDelete();
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    } finally {
                        deleteAllStatement.release(statement);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ZoneDao_Impl dao = this.dao;
                    SharedSQLiteStatement resetStatement = dao.resetStatement;
                    RoomDatabase database = dao.database;
                    // The same acquire, transaction and release order as kind 0, applied to
                    // resetStatement.
                    SupportSQLiteStatement statement = resetStatement.acquire();
                    try {
                        database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    } finally {
                        resetStatement.release(statement);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
