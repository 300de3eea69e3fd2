/*
 * Two placements for the save checkbox; EnumSwitchMapping keys its switches by their ordinals.
 */
package app.ui.forms;

public enum SaveCheckboxPlacement {
    InsteadOfSaveForFutureUse,
    AlongsideSaveForFutureUse
}
