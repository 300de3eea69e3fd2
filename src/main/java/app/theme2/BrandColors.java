/*
 * Colors are boxed into Compose color objects on the way in and unboxed to packed long values by
 * the getters. Primary, secondary, surface, onSurface and background have getters. Tertiary,
 * error, success and warning are read straight from their public state fields.
 */
package app.theme2;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

import app.compat.calls.Color;

// Nine theme colors, each held as observable state.
public final class BrandColors {

    public final MutableState background;
    public final MutableState error;
    public final MutableState onSurface;
    public final MutableState primary;
    public final MutableState secondary;
    public final MutableState success;
    public final MutableState surface;
    public final MutableState tertiary;
    public final MutableState warning;

    /**
     * Parameters map in this order: primary, secondary, tertiary, surface, onSurface, background,
     * error, success, warning. This differs from the field order above, and swapping two arguments
     * silently swaps those roles. Structural equality means that setting a color equal to the
     * current one does not invalidate readers.
     */
    public BrandColors(long j, long j2, long j3, long j4, long j5, long j6, long j7, long j8, long j9) {
        this.primary = SnapshotStateKt.mutableStateOf(Color.box(j), SnapshotStateKt.structuralEqualityPolicy());
        this.secondary = SnapshotStateKt.mutableStateOf(Color.box(j2), SnapshotStateKt.structuralEqualityPolicy());
        this.tertiary = SnapshotStateKt.mutableStateOf(Color.box(j3), SnapshotStateKt.structuralEqualityPolicy());
        this.surface = SnapshotStateKt.mutableStateOf(Color.box(j4), SnapshotStateKt.structuralEqualityPolicy());
        this.onSurface = SnapshotStateKt.mutableStateOf(Color.box(j5), SnapshotStateKt.structuralEqualityPolicy());
        this.background = SnapshotStateKt.mutableStateOf(Color.box(j6), SnapshotStateKt.structuralEqualityPolicy());
        this.error = SnapshotStateKt.mutableStateOf(Color.box(j7), SnapshotStateKt.structuralEqualityPolicy());
        this.success = SnapshotStateKt.mutableStateOf(Color.box(j8), SnapshotStateKt.structuralEqualityPolicy());
        this.warning = SnapshotStateKt.mutableStateOf(Color.box(j9), SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Reading through getValue inside a composition records the read, so the caller recomposes
     * when background is set to a different color.
     */
    public final long getBackground() {
        return Color.getValue((androidx.compose.ui.graphics.Color) this.background.getValue());
    }

    public final long getOnSurface() {
        return Color.getValue((androidx.compose.ui.graphics.Color) this.onSurface.getValue());
    }

    public final long getPrimary() {
        return Color.getValue((androidx.compose.ui.graphics.Color) this.primary.getValue());
    }

    public final long getSecondary() {
        return Color.getValue((androidx.compose.ui.graphics.Color) this.secondary.getValue());
    }

    public final long getSurface() {
        return Color.getValue((androidx.compose.ui.graphics.Color) this.surface.getValue());
    }
}
