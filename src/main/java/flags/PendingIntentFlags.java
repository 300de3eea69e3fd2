package flags;

import android.os.Build;

/**
 * Holds a PendingIntent flag that depends on the running API level.
 */
public abstract class PendingIntentFlags {
    // 0x02000000 is the mutable PendingIntent flag, only applied from API 31 on.
    public static final int pendingIntentMutableFlag;

    static {
        // On older platforms this is 0, so OR-ing it into flags has no effect.
        pendingIntentMutableFlag = Build.VERSION.SDK_INT >= 31 ? 0x02000000 : 0;
    }
}
