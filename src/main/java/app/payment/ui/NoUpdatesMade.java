/*
 * Singleton callback result with value equality: any NoUpdatesMade equals any other, hashes to one
 * fixed constant and prints its name.
 */
package app.payment.ui;

import app.ui.payment.PaymentCallbackBase;

public final class NoUpdatesMade extends PaymentCallbackBase {

    public static final NoUpdatesMade instance = new NoUpdatesMade();

    @Override
    public boolean equals(final Object other)
    {
        if (this == other)
        {
            return true;
        }

        if (!(other instanceof NoUpdatesMade))
        {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        return 789824118;
    }

    @Override
    public String toString()
    {
        return "NoUpdatesMade";
    }
}
