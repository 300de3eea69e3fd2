/*
 * Looks up a localized error message for an error type code, reading Resources from the Context
 * held in the current composition.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.CompositionLocalKey;

public abstract class ErrorMessageResources {
    public static final String getErrorMessage(Composer composer, int errorType) {
        CompositionLocalKey configurationLocal = AndroidCompositionLocals_androidKt.a;
        ComposerImpl composition = (ComposerImpl) composer;
        composition.consume(configurationLocal);
        // The Context comes from a composition local, so this call must run inside composition.
        Resources resources = ((Context) composition.consume(AndroidCompositionLocals_androidKt.b)).getResources();

        // Codes 0 through 6 each map to one string resource; any other code, including a negative
        // one, returns an empty string.
        if (errorType == 0) {
            return resources.getString(2132017952);
        }
        if (errorType == 1) {
            return resources.getString(2132017202);
        }
        if (errorType == 2) {
            return resources.getString(2132017203);
        }
        if (errorType == 3) {
            return resources.getString(2132017248);
        }
        if (errorType == 4) {
            return resources.getString(2132017253);
        }
        if (errorType == 5) {
            return resources.getString(2132017967);
        }
        if (errorType == 6) {
            return resources.getString(2132017966);
        }

        return "";
    }
}
