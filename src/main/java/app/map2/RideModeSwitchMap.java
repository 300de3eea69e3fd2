/*
 * Lookup table from a LayoutStyle ordinal to a case number: SIMPLE gives 1, EXTENDED gives 2 and
 * any other constant 0. A constant that is missing at run time is skipped instead of failing class
 * loading.
 */
package app.map2;

import app.scooter.ride.LayoutStyle;

public abstract class RideModeSwitchMap {
    public static final int[] $SwitchMap$app$ride$RideMode;

    static {
        int[] is = new int[LayoutStyle.values().length];
        try {
            is[LayoutStyle.SIMPLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[LayoutStyle.EXTENDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ride$RideMode = is;
    }
}
