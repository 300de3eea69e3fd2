package app.booking.ui;

import app.scooter.ride.ElectricityType;

/**
 * Maps ElectricityType ordinals to switch case numbers. Unlisted constants map to 0.
 */
public abstract class ElectricityTypeMapping {
    public static final int[] $SwitchMap$app$scooter$ride$ElectricityType;

    static {
        int[] ordinals = new int[ElectricityType.values().length];
        try {
            ordinals[ElectricityType.ELECTRIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ElectricityType.GASOLINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$scooter$ride$ElectricityType = ordinals;
    }
}
