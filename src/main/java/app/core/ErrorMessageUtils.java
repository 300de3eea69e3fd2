/*
 * Guards index arguments and turns a Throwable into a ResolvableString for display. The three
 * check methods return nothing on success and throw IndexOutOfBoundsException, or
 * IllegalArgumentException for a reversed range. getErrorMessage tries its message sources in a
 * fixed order and ends with a string resource, so every input gets a result, null included.
 */
package app.core;

import com.stripe.android.core.exception.LocalStripeException;
import com.stripe.android.core.exception.StripeException;
import com.stripe.android.core.exception.APIConnectionException;
import com.stripe.android.core.StripeError;
import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.core.strings.ResolvableStringUtilsKt;

/**
 * Index checks and mapping of errors to result messages.
 */
public abstract class ErrorMessageUtils {
    public static androidx.compose.ui.graphics.vector.ImageVector cached;

    /**
     * Valid indexes run from 0 to size minus 1. With size 3, index 2 passes and index 3 throws;
     * with size 0, every index throws.
     */
    public static final void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index
                    + ", size: " + size);
        }
    }

    /**
     * The upper bound is inclusive here, so with size 3 index 3 passes as the position just past
     * the last element.
     */
    public static final void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index
                    + ", size: " + size);
        }
    }

    /**
     * Bounds are tested before order, so fromIndex 5, toIndex 4, size 3 throws
     * IndexOutOfBoundsException, not IllegalArgumentException. Equal indexes form an empty range
     * and pass.
     */
    public static final void checkRangeIndexes(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException(new StringBuilder("fromIndex: ").append(fromIndex).append(", toIndex: ").append(toIndex).append(", size: ")
                    .append(size).toString());
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex
                    + " > toIndex: " + toIndex);
        }
    }

    /**
     * Maps an error to a result holding either a message resource or the error's own message.
     *
     * @param error The throwable error
     * @return the result carrying the message to show
     */
    public static final ResolvableString getErrorMessage(Throwable error) {
        // A connection failure returns here at once, so it gets the fixed resource message
        // whatever text it carries.
        if (error instanceof APIConnectionException) {
            return ResolvableStringUtilsKt.resolvableString(2132018190, new Object[0], kotlin.collections.CollectionsKt.emptyList());
        }
        LocalStripeException messageError = error instanceof LocalStripeException ? (LocalStripeException) error : null;
        if (messageError != null) {
            String message = messageError.getDisplayMessage();
            if (message != null) {
                return ResolvableStringUtilsKt.resolvableString(message, new Object[0]);
            }
        }
        // A non-null StripeError message is used next. A null error, a null StripeError or a null
        // message all fall through to the generic resource below.
        StripeException paymentError = error instanceof StripeException ? (StripeException) error : null;
        if (paymentError != null) {
            StripeError details = paymentError.getStripeError();
            if (details != null) {
                String message = details.getMessage();
                if (message != null) {
                    return ResolvableStringUtilsKt.resolvableString(message, new Object[0]);
                }
            }
        }
        return ResolvableStringUtilsKt.resolvableString(2132018341, new Object[0], kotlin.collections.CollectionsKt.emptyList());
    }
}
