/*
 * Gives a phone field state fixed answers: never blank, validate returns null, the format is
 * always valid and no error is shown. isAtMaxLength is left to subclasses.
 */
package app.intercom.ui;

public abstract class BasePhoneFieldState implements ValidationResult {
    @Override
    public final boolean isBlank() {
        return false;
    }

    @Override
    public final ParamArray validate() {
        return null;
    }

    @Override
    public final boolean isValidFormat() {
        return true;
    }

    @Override
    public final boolean shouldShowError(boolean z) {
        return false;
    }
}
