/*
 * Holds a fixed priority and a qi.a_2 reference that can be reassigned.
 */
package app.logging;

public final class LoggerSlot {
    public qi.a_2 factory;
    public final int priority;

    public LoggerSlot(int priority) {
        this.priority = priority;
    }
}
