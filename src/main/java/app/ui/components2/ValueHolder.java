/*
 * A plain mutable box around one long, value, which starts at 0.
 */
package app.ui.components2;

public final class ValueHolder {
    public long value;
}
