package app.core;

import app.error.MessageError;
import app.error.PaymentError;
import app.error.ServiceError;
import app.response.ErrorDetails;
import app.result.PaymentResult;

/**
 * Index checks and mapping of errors to result messages.
 */
public abstract class ErrorMessageUtils {
    public static c1.f_2 cached;

    /**
     * Valid element indexes run from 0 to size - 1, so index equal to size is rejected.
     */
    public static final void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(org.bouncycastle.jcajce.provider.asymmetric.a_2.d(index, size, "index: ",
                    ", size: "));
        }
    }

    /**
     * Position indexes may equal size, for example insertion at the end: index 3 passes for size
     * 3.
     */
    public static final void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(org.bouncycastle.jcajce.provider.asymmetric.a_2.d(index, size, "index: ",
                    ", size: "));
        }
    }

    /**
     * The range bounds are checked before the order; for fromIndex 4 and toIndex 2 with size 5,
     * this throws IllegalArgumentException, not IndexOutOfBoundsException.
     */
    public static final void checkRangeIndexes(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException(y.A_2.j("fromIndex: ", ", toIndex: ", ", size: ", fromIndex, toIndex)
                    .append(size).toString());
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException(org.bouncycastle.jcajce.provider.asymmetric.a_2.d(fromIndex, toIndex,
                    "fromIndex: ", " > toIndex: "));
        }
    }

    /**
     * Maps an error to a result holding either a message resource or the error's own message.
     *
     * @param error The throwable error
     * @return the result carrying the message to show
     */
    public static final PaymentResult getErrorMessage(Throwable error) {
        // Service errors always get the fixed resource message, even when they carry a message of
        // their own.
        if (error instanceof ServiceError) {
            return PaymentResults.resourceError(2132018190);
        }
        MessageError messageError = error instanceof MessageError ? (MessageError) error : null;
        // A MessageError with a null message falls through to the later checks.
        if (messageError != null) {
            String message = messageError.message;
            if (message != null) {
                return PaymentResults.stringError(message);
            }
        }
        PaymentError paymentError = error instanceof PaymentError ? (PaymentError) error : null;
        if (paymentError != null) {
            ErrorDetails details = paymentError.details;
            if (details != null) {
                String message = details.message;
                if (message != null) {
                    return PaymentResults.stringError(message);
                }
            }
        }
        // Used when the error is none of these types or carries no message, including a null
        // error.
        return PaymentResults.resourceError(2132018341);
    }
}
