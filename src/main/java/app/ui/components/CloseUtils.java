/*
 * Holds two static helpers: one wraps a W8.l_2 in a W8.m_2 or W8.o_2 unless it already is one, and
 * one closes a Closeable while keeping an earlier failure as the primary error.
 */
package app.ui.components;

import java.io.Closeable;
import java.io.Serializable;

public abstract class CloseUtils {
    /**
     * A Serializable input gets the W8.m_2 wrapper, and any other input gets a fresh W8.o_2 with
     * the input in its field a; an input already of either type comes back unchanged.
     */
    public static W8.l_2 wrapValue(final W8.l_2 supplier) {
        if (!(supplier instanceof W8.o_2)) {
            if (supplier instanceof W8.m_2) {
                return supplier;
            }
            if (supplier instanceof Serializable) {
                return new W8.m_2(supplier);
            }
            final W8.o_2 value = new W8.o_2();
            value.a = supplier;
            return value;
        }
        return supplier;
    }
    
    public static final void closeSuppressed(final Closeable closeable, final Throwable t) {
        try {
            if (closeable == null) {
                return;
            }
            // With no earlier failure, a close error propagates directly, and checked ones pass
            // through sneakyThrow; a null closeable returns at once.
            if (t == null) {
                closeable.close();
                return;
            }
            try {
                closeable.close();
            } catch (Throwable closeException) {
                // Keep the original failure and attach the close failure to it.
                N7.k0_2.d(t, closeException);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
