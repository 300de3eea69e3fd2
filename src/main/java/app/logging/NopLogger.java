/*
 * Singleton named "NOP"; deserialization resolves through the inherited readResolve.
 */
package app.logging;

public final class NopLogger extends NopLoggerBase {

    private static final long serialVersionUID = -517220405410904473L;

    public static final NopLogger INSTANCE = new NopLogger();

    @Override
    public final String getName() {
        return "NOP";
    }
}
