/*
 * Table from FuelType ordinal to switch case number: ELECTRIC gives 1, GASOLINE 2, any other
 * constant 0; NoSuchFieldError for a constant absent at runtime is caught so the table still
 * builds.
 */
package app.booking.ui;

import app.scooter.ride.FuelType;

public abstract class ElectricityTypeMapping {
    public static final int[] $SwitchMap$app$scooter$ride$ElectricityType;

    static {
        int[] ordinals = new int[FuelType.values().length];
        try {
            ordinals[FuelType.ELECTRIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FuelType.GASOLINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$scooter$ride$ElectricityType = ordinals;
    }
}
