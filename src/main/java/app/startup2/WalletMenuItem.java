/*
 * Base for wallet menu entries, holding the text, tag and dismissable flag that MenuItem exposes.
 * isDismissable and getTag are final, while getText can be overridden, as RemoveItemMenuItem does.
 */
package app.startup2;

import menu.MenuItem;

import text.PaymentResult;

import text.PaymentText;

public abstract class WalletMenuItem implements MenuItem
{
    public final PaymentText text;
    public final String tag;
    public final boolean dismissable;

    public WalletMenuItem( PaymentText text, String tag, boolean isDismissable )
        {
            this.text  = text;
            this.tag   = tag;
            this.dismissable  = isDismissable;
        }

    @Override
    public final boolean isDismissable()
    {
        return dismissable;
    }

    @Override
    public final String getTag()
    {
        return tag;
    }

    @Override
    public PaymentResult getText()
    {
        return text;
    }
}
