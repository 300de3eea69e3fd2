package app.map2;

import app.ride.RideMode;

/**
 * Maps RideMode ordinals to switch case numbers. A constant missing at run time is skipped, and
 * its slot stays 0.
 */
public abstract class RideModeSwitchMap {
    public static final int[] $SwitchMap$app$ride$RideMode;

    static {
        int[] is = new int[RideMode.values().length];
        try {
            is[RideMode.SIMPLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RideMode.EXTENDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ride$RideMode = is;
    }
}
