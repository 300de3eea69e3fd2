/*
 * Maps each SaveCheckboxPlacement constant's ordinal to a fixed switch key, 1 or 2, filled once at
 * class load.
 */
package app.ui.forms;

public abstract class EnumSwitchMapping {

    public static final int[] WhenMappings = new int[SaveCheckboxPlacement.values().length];

    static {
        // A caught NoSuchFieldError leaves that slot at zero instead of failing class load.
        try {
            WhenMappings[SaveCheckboxPlacement.AlongsideSaveForFutureUse.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            WhenMappings[SaveCheckboxPlacement.InsteadOfSaveForFutureUse.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
