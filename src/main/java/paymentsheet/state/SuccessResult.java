/*
 * A single shared success status whose getStatus returns "success". Equality holds between any two
 * SuccessResult instances.
 */
package paymentsheet.state;

public final class SuccessResult implements ResultStatus {
    public static final SuccessResult SUCCESS = new SuccessResult();

    @Override
    public final String getStatus() {
        return "success";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessResult)) {
            return false;
        }
        return true;
    }

    /**
     * Returns one fixed value for every instance, which matches equals treating all SuccessResult
     * objects as equal.
     */
    @Override
    public final int hashCode() {
        return 1616357393;
    }

    @Override
    public final String toString() {
        return "Success";
    }
}
