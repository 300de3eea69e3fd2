/*
 * Singleton callback result with value equality: any Success equals another, all share one fixed
 * hash and print as Success.
 */
package app.payment.ui;

import app.ui.payment.PaymentCallbackBase;

public final class Success extends PaymentCallbackBase {

    public static final Success instance = new Success();

    @Override
    public boolean equals(final Object other)
    {
        if (this == other)
        {
            return true;
        }

        if (!(other instanceof Success))
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        return -1668296709;
    }

    @Override
    public String toString()
    {
        return "Success";
    }
}
