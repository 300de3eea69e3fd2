/*
 * Holds a text field's configuration and its error and focus state flows, and acts as the field's
 * StringResolver. Most getters return fixed values or pass strings through, localizeName strips
 * non-digits for two keyboard kinds, and resolveStyle validates text as non-blank.
 */
package app.intercom.ui;

import input.KeyboardKind;
import input.TextTransformation;

import kotlin.collections.SetsKt;

import layout.TextDirection;

import kotlinx.coroutines.flow.StateFlow;
import state.StateBuilders;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Field config. In the defaults mask, 2 sets capitalization to 2, 4 sets keyboardType to 1, and 8
 * replaces the state holder with a null state.
 */
public final class NumericInputConfig implements StringResolver {
    public final Integer labelResId;
    public final int capitalization;
    public final int keyboardType;
    /**
     * Returned by getTheme. With mask bit 8 it starts as a state flow of null.
     */
    public final MutableStateFlow errorState;
    /**
     * Returned by getConfig. Every instance starts unfocused, with false.
     */
    public final MutableStateFlow focusState;

    /**
     * Example: defaults 14 sets bits 2, 4 and 8, so passed values 0, 0 and null become
     * capitalization 2, keyboardType 1 and a new state flow of null.
     */
    public NumericInputConfig(Integer labelResId, int capitalization, int keyboardType, MutableStateFlow stateFlowHolder, int defaults) {
        if ((defaults & 8) != 0) {
            stateFlowHolder = StateBuilders.stateOf(null);
        }
        capitalization = (defaults & 2) != 0 ? 2 : capitalization;
        keyboardType = (defaults & 4) != 0 ? 1 : keyboardType;
        this.labelResId = labelResId;
        this.capitalization = capitalization;
        this.keyboardType = keyboardType;
        this.errorState = stateFlowHolder;
        this.focusState = StateBuilders.stateOf(Boolean.FALSE);
    }

    @Override
    public final Integer getAppIconRes() {
        return this.labelResId;
    }

    @Override
    public final MutableStateFlow getConfig() {
        return this.focusState;
    }

    @Override
    public final StateFlow getTheme() {
        return this.errorState;
    }

    @Override
    public final TextTransformation getTypography() {
        return null;
    }

    @Override
    public final String getLocaleTag() {
        return null;
    }

    @Override
    public final String localize(String str) {
        return str;
    }

    @Override
    public final TextDirection getLayoutDirection() {
        return null;
    }

    /**
     * getDensityLevel returns capitalization, not a density.
     */
    @Override
    public final int getDensityLevel() {
        return this.capitalization;
    }

    @Override
    public final String localizeTag(String str) {
        return str;
    }

    /**
     * Returns the keyboard type, which localizeName also uses to decide whether to filter.
     */
    @Override
    public final int getMaxLines() {
        return this.keyboardType;
    }

    /**
     * Only keyboard types 3 and 8 filter: with type 3, "a1-b2" becomes "12". With type 1, the
     * value bit 4 forces, text is returned unchanged, and empty input stays empty.
     */
    @Override
    public final String localizeName(String str) {
        // Keep only the digits for numeric keyboard kinds.
        if (SetsKt.setOf(new KeyboardKind[]{new KeyboardKind(3), new KeyboardKind(8)}).contains(new KeyboardKind(this.keyboardType))) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < str.length(); i++) {
                char charAt = str.charAt(i);
                if (Character.isDigit(charAt)) {
                    sb.append(charAt);
                }
            }
            str = sb.toString();
        }
        return str;
    }

    @Override
    public final boolean isCompact() {
        return true;
    }

    @Override
    public final boolean isDarkMode() {
        return true;
    }

    /**
     * Each call wraps the text in a new NonBlankTextState, so validity means not blank.
     */
    @Override
    public final ValidationResult resolveStyle(String str) {
        return new NonBlankTextState(str);
    }
}
