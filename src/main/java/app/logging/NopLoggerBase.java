/*
 * Its toString appends "(NOP)" to the runtime class name, such as app.logging.NopLogger(NOP).
 */
package app.logging;

public abstract class NopLoggerBase extends AbstractNopMarker {

    private static final long serialVersionUID = 9044267456635152283L;

    @Override
    public final String toString() {
        return getClass().getName() + "(NOP)";
    }
}
