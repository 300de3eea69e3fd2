/*
 * Static helpers that pack two floats into one long, find the Application behind a Context to
 * fetch a Hilt entry point from it, and build a filled search icon once, keeping it in a static
 * field for later calls.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class AppHelpers {
    public static ImageVector searchIcon;

    /**
     * The raw bits of value go in the high 32 bits and those of value2 in the low 32. The mask
     * stops a negative value2 from sign-extending over the high half. Example: (1f, 0f) gives
     * 0x3F80000000000000.
     */
    public static final long packFloats(float value, float value2) {
        return ((long) Float.floatToRawIntBits(value) << 32) | (Float.floatToRawIntBits(value2) & 4294967295L);
    }

    /**
     * Same packing as packFloats.
     */
    public static final long packFloatPair(float value, float value2) {
        return ((long) Float.floatToRawIntBits(value) << 32) | (Float.floatToRawIntBits(value2) & 4294967295L);
    }

    /**
     * Throws IllegalStateException when unwrapping reaches a non-wrapper, including a null
     * application context, before any Application turns up.
     */
    public static final Object findApplicationService(Context context, Class cls) {
        Context applicationContext = context.getApplicationContext();
        Application app;
        if (applicationContext instanceof Application) {
            app = (Application) applicationContext;
        } else {
            // Walk the wrapper chain until an Application is found.
            Context current = applicationContext;
            do {
                if (!(current instanceof ContextWrapper)) {
                    throw new IllegalStateException("Could not find an Application in the given context: "
                            + applicationContext);
                }
                current = ((ContextWrapper) current).getBaseContext();
            } while (!(current instanceof Application));
            app = (Application) current;
        }
        return dagger.hilt.EntryPoints.get(app, cls);
    }

    public static final ImageVector createSearchIcon() {
        // The first call stores the icon in searchIcon, and later calls return that same instance.
        ImageVector cached = searchIcon;
        if (cached != null) {
            return cached;
        }
        // Material's filled search icon, which the path data here drew.
        ImageVector vector = SearchKt.getSearch(Icons.Filled.INSTANCE);
        searchIcon = vector;
        return vector;
    }
}
