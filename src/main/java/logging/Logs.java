/*
 * Holds the process-wide logger, chosen once at class load by probing for android.os.Build: if
 * that class is found, m0_2 is used, otherwise JvmLogger.
 */
package logging;

import androidx.lifecycle.m0_2;

import java.util.TimeZone;

import java.util.ArrayList;
import java.util.Locale;

import jvmlog.JvmLogger;

public abstract class Logs {
    public static Logger logger;

    static {
        TimeZone.getTimeZone("UTC");
        new ArrayList();
        // Use the Android logger when running on Android, otherwise the plain JVM one.
        try {
            Class.forName("android.os.Build");
            logger = new m0_2(12);
        } catch (ClassNotFoundException e) {
            if (logger == null) {
                logger = new JvmLogger(12);
            }
        } catch (Throwable th) {
            if (logger == null) {
                logger = new JvmLogger(12);
            }
            throw th;
        }
    }

    public static void format(String str, Object... objArr) {
        // With no arguments it returns without calling String.format.
        if (objArr.length > 0) {
            String.format(Locale.US, str, objArr);
        }
    }
}
