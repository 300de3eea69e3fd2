/*
 * Lookup table from RideStatus ordinals to switch labels: ordinals 3, 5 and 6 map to 1, 2 and 3.
 */
package app.map;

import rider.taxi.api.RideStatus;

public abstract class RideStatusMapping {
    // Maps enum ordinals to switch case labels.
    public static final int[] $SwitchMap$app$ride$RideStatus;

    static {
        // Sized to the enum, so every ordinal has a slot; unlisted ordinals keep 0 and fall to a
        // switch's default.
        int[] mapping = new int[RideStatus.values().length];
        try {
            mapping[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[5] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[6] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ride$RideStatus = mapping;
    }
}
