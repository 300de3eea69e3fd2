/*
 * During class initialization, records the logger name of the first LoggerCandidate whose class
 * loads, or null when none loads.
 */
package payments.flow;

import android.util.Log;

public final class ClassProbe {
    public static final String loggerClassName;

    // Picks the first candidate whose class is present on the classpath.
    static {
        LoggerCandidate match = null;
        Oh.i_2 candidates = new Oh.i_2(6, LoggerCandidate.ENTRIES);
        while (candidates.hasNext()) {
            LoggerCandidate candidate = (LoggerCandidate) candidates.next();
            try {
                Class.forName(candidate.className);
            } catch (ClassNotFoundException e) {
                // A missing class is only logged under tag "h", and the loop moves on to the next
                // candidate.
                Log.d("h", candidate.className + " not found: " + e);
                continue;
            }
            match = candidate;
            break;
        }
        loggerClassName = match != null ? match.loggerName : null;
    }
}
