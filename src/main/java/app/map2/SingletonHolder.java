/*
 * Stateless class whose single shared instance is created eagerly.
 */
package app.map2;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
