/*
 * Holds one shared static default, an IndexedLambda constructed with 3.
 */
package app.config3;

import app.common.IndexedLambda;

public abstract class DefaultsHolder {
    public static final IndexedLambda DEFAULT = new IndexedLambda(3);
}
