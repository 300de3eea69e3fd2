/*
 * Holds process-wide support flags: a mutable login flag and a constant switch.
 */
package app.support;

import kotlin.text.StringsKt;

public abstract class SupportState {
    public static boolean loggedIn;
    public static final boolean intercomEnabled = !StringsKt.isBlank("") && !StringsKt.isBlank("");
}
