/*
 * Five checkbox modes; ParcelCreator restores one from its constant name.
 */
package app.ui.forms;

public enum CheckboxMode {
    Checkbox,
    CheckboxWithPrefilledEmail,
    CheckboxWithPrefilledEmailAndPhone,
    Implied,
    ImpliedWithPrefilledEmail
}
