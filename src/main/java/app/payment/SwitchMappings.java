/*
 * Fills the ordinals table once, in a static initializer run when the class is loaded.
 */
package app.payment;

import util.EnumTables;

public abstract class SwitchMappings {
    // Maps enum ordinals to the branch numbers of a switch over that enum.
    public static final int[] ordinals;

    static {
        // The length comes from the table, so any slot not set below keeps 0. Ordinals 0 to 4 map
        // to 1, 3, 4, 2 and 5, so ordinal 3 gives 2.
        int[] mapping = new int[EnumTables.values(5).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        ordinals = mapping;
    }
}
