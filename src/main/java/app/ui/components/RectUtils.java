/*
 * Builds Compose Rect bounds from packed offset and size values. It also offers null checks that
 * throw with a fixed message when a required value is missing.
 */
package app.ui.components;

import androidx.compose.ui.geometry.Rect;
import app.compat.calls.GeometryOffset;
import app.compat.calls.GeometrySize;

/**
 * Geometry helpers and null checks for required values.
 */
public abstract class RectUtils {

    /**
     * Returns bounds of the given size, relative to the given offset.
     */
    public static Rect rectFromOffsetSize(long offset, long size) {
        // Example: an offset of (10, 20) with a size of 30 by 40 gives left 10, top 20, right 40
        // and bottom 60.
        float left = GeometryOffset.getX(offset);
        float right = GeometrySize.getWidth(size) + GeometryOffset.getX(offset);
        float top = GeometryOffset.getY(offset);
        float bottom = GeometrySize.getHeight(size) + GeometryOffset.getY(offset);
        return new Rect(left, top, right, bottom);
    }

    /**
     * A missing value is reported as an IllegalStateException that names the class by its
     * canonical name, whereas the two return checks below throw NullPointerException.
     */
    public static void checkSet(Class clazz, Object instance) {
        if (instance == null) {
            throw new IllegalStateException(
                    clazz.getCanonicalName() + " must be set");
        }
    }

    public static void checkComponentReturn(Object instance) {
        if (instance == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static void checkProvidesReturn(Object instance) {
        if (instance == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
