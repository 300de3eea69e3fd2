/*
 * Holds two static helpers: one drains a Reader into a String, and the other maps a Throwable to a
 * Wf.b result that carries a message.
 */
package app.ui.components;

import java.io.Reader;
import java.io.StringWriter;
import java.util.Map;

public abstract class ResultUtils {
    public static final String readAllText(final Reader reader) {
        try {
            final StringWriter writer = new StringWriter();
            final char[] buffer = new char[8192];
            // Reads chunks of 8192 chars until read returns a negative count; the caller keeps the
            // reader, which is not closed here.
            for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
                writer.write(buffer, 0, read);
            }
            return writer.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static Wf.b toErrorResult(final Throwable t) {
        // A P8.a_2 keeps its own message, or a fixed integrity text when that message is null; any
        // other throwable gets the fixed unknown-error text, and both results carry the original
        // throwable.
        if (t instanceof P8.a_2) {
            final Object value = Wf.b.a;
            final Wf.a_2 wrappedContains = (Wf.a_2) ((Map) Wf.b.a).get(((P8.a_2) t).a.a);
            final String message = t.getMessage();
            String s = message;
            if (message == null) {
                s = "Integrity error occurred";
            }
            return new Wf.b(s, t);
        }
        final Object value2 = Wf.b.a;
        return new Wf.b("An unknown error occurred", t);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
