package app.db;

/**
 * Cursor over a set of rows returned by a query, exposing typed column
 * accessors.
 */
public interface DbCursor {

    /** @return true if the cursor advanced to a valid row. */
    boolean moveToFirst();

    /** @return true if the cursor advanced to a valid row. */
    boolean moveToNext();

    /** @return number of rows in this cursor. */
    int getCount();

    /**
     * The Opt getters return boxed types, so they can hand back null for a value; the plain
     * getters return primitives and have no null result.
     */
    String getString(String columnName);

    String getOptString(String columnName);

    int getInt(String columnName);

    Integer getOptInt(String columnName);

    long getLong(String columnName);

    Long getOptLong(String columnName);

    float getFloat(String columnName);

    Float getOptFloat(String columnName);
}
