/*
 * Holds five shared PoolLimit instances built from 8, 9, 11, 12 and 13, named from SMALL up to
 * MAX.
 */
package app.config2;

import pool.PoolLimit;

public abstract class PoolLimits {
    public static final PoolLimit SMALL_LIMIT = new PoolLimit(8);
    public static final PoolLimit MEDIUM_LIMIT = new PoolLimit(9);
    public static final PoolLimit LARGE_LIMIT = new PoolLimit(11);
    public static final PoolLimit XLARGE_LIMIT = new PoolLimit(12);
    public static final PoolLimit MAX_LIMIT = new PoolLimit(13);
}
