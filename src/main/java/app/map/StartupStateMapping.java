/*
 * Lookup table from StartupFlow ordinals to switch labels, mapping ordinals 0, 1 and 2 to 1, 2 and
 * 3.
 */
package app.map;

import app.startup3.StartupFlow;

public abstract class StartupStateMapping {
    // Maps enum ordinals to switch case labels.
    public static final int[] $SwitchMap$app$startup3$StartupState;

    static {
        // One slot per enum constant; any ordinal above 2 stays 0 and reaches a switch's default
        // branch.
        int[] mapping = new int[StartupFlow.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$startup3$StartupState = mapping;
    }
}
