/*
 * Validation result for free text that is valid exactly when the text is not blank. It never
 * offers a suggestion, never shows an error and never reports maximum length.
 */
package app.intercom.ui;

import kotlin.text.StringsKt;

public final class NonBlankTextState implements ValidationResult {
    public final String text;

    public NonBlankTextState(String text) {
        this.text = text;
    }

    @Override
    public final ParamArray validate() {
        return null;
    }

    @Override
    public final boolean isValidFormat() {
        return !StringsKt.isBlank(this.text);
    }

    @Override
    public final boolean isBlank() {
        return StringsKt.isBlank(this.text);
    }

    @Override
    public final boolean shouldShowError(boolean partial) {
        return false;
    }

    @Override
    public final boolean isAtMaxLength() {
        return false;
    }
}
