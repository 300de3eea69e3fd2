package app.support;

import app.text.DigitsExtractor;

/**
 * Process-wide support flags shared by the support coroutines.
 */
public abstract class SupportState {
    public static boolean loggedIn;
    public static final boolean intercomEnabled = !DigitsExtractor.check("") && !DigitsExtractor.check("");
}
