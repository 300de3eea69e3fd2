/*
 * Exposes one shared instance through INSTANCE; the class holds no state.
 */
package app.map2;

public final class Singleton {
    public static final Singleton INSTANCE = new Singleton();
}
