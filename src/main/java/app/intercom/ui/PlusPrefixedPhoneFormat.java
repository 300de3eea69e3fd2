/*
 * Phone format that shows numbers as "+" followed by digits. Input is cut down to the characters
 * digitFilter accepts, at most 15 of them, then padded by DigitsExtractor and prefixed with "+".
 */
package app.intercom.ui;

import app.conversation.ui.PhoneTransformation;

import text.ops.StringOps;
import text.strings.DigitsExtractor;

import androidx.compose.ui.text.input.VisualTransformation;

public final class PlusPrefixedPhoneFormat extends PhoneFormat {
    public final PhoneTransformation phoneTransformation;
    public final String value;

    public PlusPrefixedPhoneFormat(String str) {
        this.value = str;
        this.phoneTransformation = new PhoneTransformation(3);
    }

    @Override
    public final String formatForDisplay(String str) {
        return StringOps.concat("+", DigitsExtractor.padStart(filterDigits(str), '0'));
    }

    /**
     * Keeps accepted characters in their original order, then truncates. For example, 20 accepted
     * characters keep their first 15, and empty input gives an empty result.
     */
    @Override
    public final String filterDigits(String str) {
        StringBuilder builder = new StringBuilder();
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (digitFilter.isDigit(charAt)) {
                builder.append(charAt);
            }
        }
        String sb = builder.toString();
        return sb.substring(0, Math.min(sb.length(), 15));
    }

    @Override
    public final String getDisplayValue() {
        return this.value;
    }

    @Override
    public final String getMask() {
        return "+############";
    }

    @Override
    public final String getPlaceholder() {
        return "";
    }

    @Override
    public final VisualTransformation getTransformation() {
        return this.phoneTransformation;
    }
}
