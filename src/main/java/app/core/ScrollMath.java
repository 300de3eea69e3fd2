/*
 * Standalone helpers for scroll-offset arithmetic and runtime permission checks.
 */
package app.core;

import android.content.Context;

import androidx.core.content.ContextCompat;

public abstract class ScrollMath {
    /**
     * With maxExtent 100, scrollOffset 30 and rectStart 50, both isEnd values give 70; when
     * scrollOffset is at or past rectStart, isEnd gives 0 and otherwise the non-positive gap.
     */
    public static final int computeScrollDelta(int maxExtent, int scrollOffset, int rectStart, boolean isEnd) {
        if (scrollOffset >= rectStart) {
            return isEnd ? 0 : rectStart - scrollOffset;
        }
        if (!isEnd ? scrollOffset <= maxExtent : rectStart - scrollOffset > maxExtent) {
            if (!isEnd) {
                return maxExtent - scrollOffset;
            }
        } else {
            if (isEnd ? scrollOffset > maxExtent : rectStart - scrollOffset <= maxExtent) {
                return isEnd ? rectStart - scrollOffset : 0;
            }
            if (isEnd) {
                return maxExtent - scrollOffset;
            }
        }
        return maxExtent;
    }

    public static final int DEFAULT_INDEX = 0;

    public static final boolean hasPermission(Context context, String permission) {
        // Granted means that checkSelfPermission returned PackageManager.PERMISSION_GRANTED, which
        // is 0.
        return ContextCompat.checkSelfPermission(context, permission) == 0;
    }
}
