package app.intercom.ui;

import units.UnitConverter;

/**
 * Validation that only checks emptiness. It never offers a suggestion, never accepts partial input
 * and never reports itself filled.
 */
public final class NonBlankTextState implements ValidationResult {
    public final String text;

    public NonBlankTextState(String text) {
        this.text = text;
    }

    @Override
    public final ParamArray findSuggestion() {
        return null;
    }

    @Override
    public final boolean isNotBlank() {
        return !UnitConverter.isEmpty(this.text);
    }

    @Override
    public final boolean isBlank() {
        return UnitConverter.isEmpty(this.text);
    }

    @Override
    public final boolean allowsPartial(boolean partial) {
        return false;
    }

    @Override
    public final boolean isFilled() {
        return false;
    }
}
