/*
 * Backs an IBAN text field through StringResolver: localizeName cleans typed text, and
 * resolveStyle grades it as empty, an error, or accepted. Cleaning keeps ASCII digits and Latin
 * letters, cuts the text to 34 characters and upper-cases it. Grading checks for a two-letter ISO
 * country prefix, a minimum length of 8 and the mod-97 remainder. The other accessors return fixed
 * ids, constants, or objects created once per instance.
 */
package app.conversation.ui;

import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.LayoutDirection;

import app.checkout.CheckoutMapper;

import app.intercom.ui.NoopPhoneFieldState;
import app.intercom.ui.StringResolver;
import app.intercom.ui.Trailing;
import app.intercom.ui.ValidIban34;
import app.intercom.ui.ValidationEmpty;
import app.intercom.ui.ValidationError;
import app.intercom.ui.ValidationErrorWithArgs;
import app.intercom.ui.ValidationResult;

import app.util.collections.ArrayUtils;
import app.util.collections.ListUtils;
import app.util.collections.MutableCollectionsHelper;

import app.util.text.DigitsExtractor;
import app.util.text.RegexMatcher2;

import kotlin.ranges.CharRange;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

public final class IbanTextFieldState implements StringResolver {
    // Digits and Latin letters accepted in the input
    public static final ArrayList allowedChars;
    public final MutableStateFlow trailingIcon = StateFlowKt.MutableStateFlow(new Trailing(2131231934, true, null, 10));
    public final VisualTransformationImpl keyboardOptions = new VisualTransformationImpl(1);
    /**
     * Starts false and is returned as a MutableStateFlow by getConfig, so callers can change it.
     */
    public final MutableStateFlow config;

    static {
        // The list holds 0-9, a-z and A-Z, 62 characters in all; both branches join the first two
        // ranges the same way.
        CharRange digits = new CharRange('0', '9');
        CharRange lowerCase = new CharRange('a', 'z');
        ArrayList list;
        if ((Object) digits instanceof Collection) {
            list = ListUtils.plus((Collection) (Object) digits, lowerCase);
        } else {
            list = new ArrayList<>();
            MutableCollectionsHelper.addAll(list, digits);
            MutableCollectionsHelper.addAll(list, lowerCase);
        }
        allowedChars = ListUtils.plus(list, new CharRange('A', 'Z'));
    }

    public IbanTextFieldState() {
        Boolean bool = Boolean.FALSE;
        this.config = StateFlowKt.MutableStateFlow(bool);
    }

    @Override // app.intercom.ui.StringResolver
    public final Integer getAppIconRes() {
        return 2132018161;
    }

    @Override // app.intercom.ui.StringResolver
    public final MutableStateFlow getConfig() {
        return this.config;
    }

    @Override // app.intercom.ui.StringResolver
    public final StateFlow getTheme() {
        return this.trailingIcon;
    }

    @Override // app.intercom.ui.StringResolver
    public final VisualTransformation getTypography() {
        return this.keyboardOptions;
    }

    @Override // app.intercom.ui.StringResolver
    public final String getLocaleTag() {
        return null;
    }

    @Override // app.intercom.ui.StringResolver
    public final String localize(String str) {
        return str;
    }

    @Override // app.intercom.ui.StringResolver
    public final LayoutDirection getLayoutDirection() {
        return null;
    }

    @Override // app.intercom.ui.StringResolver
    public final int getDensityLevel() {
        return 1;
    }

    @Override // app.intercom.ui.StringResolver
    public final String localizeTag(String str) {
        return str;
    }

    @Override // app.intercom.ui.StringResolver
    public final int getMaxLines() {
        return 2;
    }

    @Override // app.intercom.ui.StringResolver
    public final String localizeName(String str) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            // Anything outside the list is dropped before truncation, e.g. "de89 3704-0044"
            // becomes "de8937040044".
            if (allowedChars.contains(Character.valueOf(charAt))) {
                sb.append(charAt);
            }
        }
        String sb2 = sb.toString();
        // The 34-character cut counts only kept characters, and Locale.ROOT keeps upper-casing
        // free of locale-specific rules such as the Turkish dotted i.
        String taken = DigitsExtractor.take(34, sb2);
        String upperCase = taken.toUpperCase(Locale.ROOT);
        return upperCase;
    }

    @Override // app.intercom.ui.StringResolver
    public final boolean isCompact() {
        return true;
    }

    @Override // app.intercom.ui.StringResolver
    public final boolean isDarkMode() {
        return true;
    }

    @Override // app.intercom.ui.StringResolver
    public final ValidationResult resolveStyle(String str) {
        boolean contains;
        String prefix;
        // Blank text, including text that is all whitespace, is reported as empty before any other
        // check runs.
        if (DigitsExtractor.isBlank(str)) {
            return ValidationEmpty.INSTANCE;
        }
        // Only the first two characters form the country code, so a one-letter input like "D"
        // yields a one-character code.
        String upperCase = DigitsExtractor.take(2, str).toUpperCase(Locale.ROOT);
        int i = 0;
        while (true) {
            if (i >= upperCase.length()) {
                contains = false;
                break;
            }
            if (Character.isDigit(upperCase.charAt(i))) {
                contains = true;
                break;
            }
            i++;
        }
        // A digit in the prefix is reported first, e.g. "1" gets this error rather than the length
        // error below.
        if (contains) {
            return new ValidationErrorWithArgs(2132018164, 6, null);
        }
        if (upperCase.length() < 2) {
            return new ValidationError(2132018162);
        }
        String[] isoCountries = Locale.getISOCountries();
        // The failing code is passed as the message argument, e.g. "XX" yields this error with XX
        // as its argument.
        if (!ArrayUtils.contains(isoCountries, upperCase)) {
            return new ValidationErrorWithArgs(2132018163, 4, new String[]{upperCase});
        }
        // Length is measured on the raw string, e.g. "DE89370", at 7 characters, still gets the
        // length error after its country passes.
        if (str.length() < 8) {
            return new ValidationError(2132018162);
        }
        // Move the first four characters to the end, turn letters into numbers and check the mod-97 remainder
        StringBuilder sb = new StringBuilder();
        String rest = DigitsExtractor.takeLast(str.length() - 4, str);
        prefix = DigitsExtractor.take(4, str);
        String sb2 = sb.append(rest).append(prefix).toString();
        String upperCase2 = sb2.toUpperCase(Locale.ROOT);
        String numeric = new RegexMatcher2("[A-Z]").replace(upperCase2, new CheckoutMapper(16));
        // BigInteger is needed because the numeric form of a long IBAN is far longer than a long
        // can hold; its constructor throws NumberFormatException if anything other than digits
        // reaches it.
        BigInteger mod = new BigInteger(numeric).mod(new BigInteger("97"));
        // A remainder of 1 passes: exactly 34 characters gives ValidIban34, and any shorter
        // passing length, such as 22, gives NoopPhoneFieldState. Any other remainder gives the
        // checksum error.
        return mod.equals(BigInteger.ONE) ? str.length() == 34 ? ValidIban34.INSTANCE : NoopPhoneFieldState.INSTANCE : new ValidationError(2132018171);
    }
}
