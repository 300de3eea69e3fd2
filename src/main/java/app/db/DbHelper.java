package app.db;

/**
 * Exposes the DbTable through which rows are written and queried.
 */
public interface DbHelper {

    /** @return the underlying database wrapper. */
    DbTable getOs();
}
