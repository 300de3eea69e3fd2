/*
 * Stateless singleton with nothing but its shared INSTANCE.
 */
package mandate;

public final class DefaultHolder {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
