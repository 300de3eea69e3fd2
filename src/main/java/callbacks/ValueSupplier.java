/*
 * Single-method source whose get returns an untyped Object value to the caller.
 */
package callbacks;

public interface ValueSupplier {

    Object get();
}
