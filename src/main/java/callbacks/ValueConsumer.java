/*
 * Single-method callback that is handed a ValueSupplier instead of a finished value.
 */
package callbacks;

public interface ValueConsumer {

    void accept(ValueSupplier supplier);
}
