package app.core;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import vector.ImageDefaults;
import vector.ImageVectorBuilder;
import vector.RouteCache;
import path.PathBuilder;
import app.ui.ColorValue;
import graphics.SolidColor;

public abstract class AppHelpers {
    public static RouteCache searchIcon;

    /**
     * Puts value's raw float bits in the high 32 bits and value2's in the low 32; the mask stops
     * value2's sign bit from spreading into the high half.
     */
    public static final long packFloats(float value, float value2) {
        return ((long) Float.floatToRawIntBits(value) << 32) | (Float.floatToRawIntBits(value2) & 4294967295L);
    }

    /**
     * Identical packing to packFloats.
     */
    public static final long packFloatPair(float value, float value2) {
        return ((long) Float.floatToRawIntBits(value) << 32) | (Float.floatToRawIntBits(value2) & 4294967295L);
    }

    /**
     * Resolves a component from the Application behind the given context.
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
                // Throws when the chain ends before an Application is reached, such as at a
                // non-wrapper context.
                if (!(current instanceof ContextWrapper)) {
                    throw new IllegalStateException("Could not find an Application in the given context: "
                            + applicationContext);
                }
                current = ((ContextWrapper) current).getBaseContext();
            } while (!(current instanceof Application));
            app = (Application) current;
        }
        return LocationScreensKt.findComponent(cls, app);
    }

    /**
     * Lazily builds the 24x24 search icon once and caches it in a static field; there is no lock,
     * so concurrent first calls may each build one.
     */
    public static final RouteCache createSearchIcon() {
        RouteCache cached = searchIcon;
        if (cached != null) {
            return cached;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = ImageDefaults.DEFAULT_FILL_TYPE;
        SolidColor fill = new SolidColor(ColorValue.BLACK);
        PathBuilder pathBuilder = new PathBuilder();
        // The first subpath is the handle and outer rim of the lens.
        pathBuilder.moveTo(15.5f, 14.0f);
        pathBuilder.horizontalLineToRelative(-0.79f);
        pathBuilder.lineToRelative(-0.28f, -0.27f);
        pathBuilder.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f);
        pathBuilder.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f);
        pathBuilder.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f);
        pathBuilder.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f);
        pathBuilder.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f);
        pathBuilder.lineToRelative(0.27f, 0.28f);
        pathBuilder.verticalLineToRelative(0.79f);
        pathBuilder.lineToRelative(5.0f, 4.99f);
        pathBuilder.lineTo(20.49f, 19.0f);
        pathBuilder.lineToRelative(-4.99f, -5.0f);
        pathBuilder.close();
        // The second subpath traces the inner circle around (9.5, 9.5), radius 4.5.
        pathBuilder.moveTo(9.5f, 14.0f);
        pathBuilder.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f);
        pathBuilder.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f);
        pathBuilder.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f);
        pathBuilder.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f);
        pathBuilder.close();
        ImageVectorBuilder.addPath(builder, pathBuilder.nodes, fill);
        RouteCache vector = builder.build();
        searchIcon = vector;
        return vector;
    }
}
