/*
 * Maps RideStatus ordinals to case numbers: ordinals 3, 5 and 6 give 1, 2 and 3, and every other
 * ordinal gives 0.
 */
package app.taxi2;

import rider.taxi.api.RideStatus;

public abstract class TaxiStateSwitchMap {
    public static final int[] $SwitchMap$taxiapi$TaxiState;

    static {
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
        $SwitchMap$taxiapi$TaxiState = mapping;
    }
}
