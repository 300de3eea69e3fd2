/*
 * Builds lookup tables from LayoutStyle and FuelType ordinals to small case numbers. The tables
 * are filled once when the class loads, so switches on those enums can branch on a fixed number.
 */
package app.map2;

import app.scooter.ride.FuelType;
import app.scooter.ride.LayoutStyle;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$app$scooter$ride$LayoutStyle;
    public static final int[] $SwitchMap$app$scooter$ride$FuelType;

    static {
        // Each table is sized by the enum's constants at run time. Any constant not listed keeps
        // 0, and a listed constant missing at run time is skipped through the caught
        // NoSuchFieldError instead of failing class loading.
        int[] styles = new int[LayoutStyle.values().length];
        try {
            styles[LayoutStyle.SIMPLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            styles[LayoutStyle.EXTENDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$scooter$ride$LayoutStyle = styles;
        int[] fuelTypes = new int[FuelType.values().length];
        try {
            fuelTypes[FuelType.ELECTRIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fuelTypes[FuelType.GASOLINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$scooter$ride$FuelType = fuelTypes;
    }
}
