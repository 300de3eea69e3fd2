package app.db;

import android.content.ContentValues;

import kotlin.jvm.functions.Function1;

/**
 * Write-side and querying surface for the local SQLite database.
 */
public interface DbTable {

    /**
     * Inserts a row.
     */
    void insert(
        String table,
        String nullColumnHack,
        ContentValues values
    );

    /**
     * Inserts a row, throwing on failure.
     */
    void insertOrThrow(
        String table,
        String nullColumnHack,
        ContentValues values
    );

    /**
     * Updates rows matched by the where clause.
     * @return number of rows affected.
     */
    int update(
        String table,
        ContentValues values,
        String whereClause,
        String[] whereArgs
    );

    /**
     * Deletes rows matched by the where clause.
     */
    void delete(
        String table,
        String whereClause,
        String[] whereArgs
    );

    /**
     * Runs a query and passes the result to the supplied callback.
     */
    void query(
        String table,
        String[] columns,
        String selection,
        String[] selectionArgs,
        String groupBy,
        String having,
        String orderBy,
        String limit,
        Function1 onCursor
    );
}
