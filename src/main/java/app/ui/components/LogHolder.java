/*
 * Holds a zero flags constant; loading the class also fetches a Logger.
 */
package app.ui.components;

import java.util.logging.Logger;

public abstract class LogHolder {

    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
        Logger.getLogger(LogHolder.class.getName());
    }
}
