/*
 * Serializable value that holds the live-mode flag and two byte counters, one for each direction
 * between SDK and ACS, with equals, hashCode and toString over all three. It also offers a static
 * check that rejects strings containing certain characters.
 */
package messaging.transform;

import com.nimbusds.jose.EncryptionMethod;

import kotlin.text.StringsKt;

/**
 * isLiveMode is kept together with the message counters in each direction.
 */
public final class DefaultMessageTransformer implements MessageTransformer {

    public static final EncryptionMethod LOGGER = EncryptionMethod.A128CBC_HS256;

    public final boolean liveMode;

    /**
     * Both counters start at 0; because equals compares them, two instances are equal only when
     * their flag and both counts match.
     */
    public byte counterSdkToAcs = 0;
    public byte counterAcsToSdk = 0;

    public DefaultMessageTransformer(boolean isLiveMode) {
        this.liveMode = isLiveMode;
    }

    /**
     * Returns false for values flagged by "=" or containing a space, '+',
     * a line break or '/'.
     */
    public static boolean isSafeValue(String value) {
        // Only the last character is checked for "=", while the other characters match anywhere,
        // so "ab=c" passes but "abc=" and "a b" fail.
        return !StringsKt.endsWith(value, "=", false)
                && !StringsKt.contains(value, " ", false)
                && !StringsKt.contains(value, "+", false)
                && !StringsKt.contains(value, "\n", false)
                && !StringsKt.contains(value, "/", false);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DefaultMessageTransformer)) {
            return false;
        }
        DefaultMessageTransformer other = (DefaultMessageTransformer) o;
        if (liveMode != other.liveMode) {
            return false;
        }
        if (counterSdkToAcs != other.counterSdkToAcs) {
            return false;
        }
        return counterAcsToSdk == other.counterAcsToSdk;
    }

    @Override
    public final int hashCode() {
        // Starts from Boolean.hashCode's 1231 or 1237 and folds in each counter; with
        // liveMode=true and both counters 0, this gives 1231*31*31 = 1182991.
        return ((liveMode ? 1231 : 1237) * 31 + counterSdkToAcs) * 31 + counterAcsToSdk;
    }

    @Override
    public final String toString() {
        return new StringBuilder("DefaultMessageTransformer(isLiveMode=").append(liveMode)
                .append(", counterSdkToAcs=").append(counterSdkToAcs)
                .append(", counterAcsToSdk=").append(counterAcsToSdk)
                .append(")").toString();
    }

}
