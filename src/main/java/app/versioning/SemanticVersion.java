/*
 * Value type for major.minor.patch versions with an optional text suffix, parsed from strings and
 * ordered numerically. Ordering, equality and hashing use only the three numbers, so the suffix
 * only affects toString.
 */
package app.versioning;

import android.text.TextUtils;

import java.util.Objects;

import java.math.BigInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SemanticVersion implements Comparable {
    static {
        new SemanticVersion(1, 0, 0, "");
        new SemanticVersion(1, 1, 0, "");
        new SemanticVersion(1, 2, 0, "");
    }

    public static final SemanticVersion VERSION_1_3_0 = new SemanticVersion(1, 3, 0, "");
    public static final SemanticVersion VERSION_1_4_0 = new SemanticVersion(1, 4, 0, "");
    public static final Pattern VERSION_PATTERN = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:\\-(.+))?");
    public final String description;

    public final int major;

    public final int minor;

    public final int patch;

    public SemanticVersion(int major, int minor, int patch, String description) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        if (description != null) {
            this.description = description;
            return;
        }
        throw new NullPointerException("Null description");
    }

    public static BigInteger toBigInteger(SemanticVersion semanticVersion) {
        // Shifts major by 64 bits and minor by 32 before ORing in patch, e.g. 1.4.0 becomes 2^64 +
        // 4·2^32, so comparison goes by major, then minor, then patch.
        return BigInteger.valueOf((long) semanticVersion.major).shiftLeft(32).or(BigInteger.valueOf((long) semanticVersion.minor)).shiftLeft(32).or(BigInteger.valueOf((long) semanticVersion.patch));
    }

    public static SemanticVersion parse(String str) {
        // Null and empty input give null rather than throwing.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        Matcher matcher = VERSION_PATTERN.matcher(str);
        if (matcher.matches()) {
            // A digit run too large for an int makes Integer.parseInt throw NumberFormatException;
            // a missing suffix becomes the empty string.
            return new SemanticVersion(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)), Integer.parseInt(matcher.group(3)), matcher.group(4) != null ? matcher.group(4) : "");
        }
        return null;
    }

    @Override
    public int compareTo(Object obj) {
        return toBigInteger(this).compareTo(toBigInteger((SemanticVersion) obj));
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof SemanticVersion)) {
            return false;
        }
        SemanticVersion semanticVersion = (SemanticVersion) obj;
        return Integer.valueOf(this.major).equals(semanticVersion.major) && Integer.valueOf(this.minor).equals(semanticVersion.minor) && Integer.valueOf(this.patch).equals(semanticVersion.patch);
    }

    public int hashCode() {
        return Objects.hash(Integer.valueOf(this.major), Integer.valueOf(this.minor), Integer.valueOf(this.patch));
    }

    public String toString() {
        StringBuilder builder = new StringBuilder(this.major + "." + this.minor + "." + this.patch);
        // The dash is added only for a non-empty suffix, giving 1.4.0-beta versus plain 1.4.0.
        if (!TextUtils.isEmpty(this.description)) {
            builder.append("-" + this.description);
        }
        return builder.toString();
    }
}
