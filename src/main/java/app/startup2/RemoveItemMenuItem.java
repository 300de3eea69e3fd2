/*
 * Remove entry of the wallet menu, created per text and marked dismissable. Two instances are
 * equal when their texts are equal, and hashCode follows the text so equal items hash alike. The
 * text must not be null, because equals and hashCode call methods on it.
 */
package app.startup2;

import text.PaymentResult;

import text.PaymentText;

public final class RemoveItemMenuItem extends WalletMenuItem
{
    public final PaymentText itemText;

    public RemoveItemMenuItem( PaymentText text )
        {
            super( text, "WALLET_MENU_REMOVE_ITEM_TAG", true );

            this.itemText = text;
        }

    @Override
    public final boolean equals( Object obj )
        {
            if( this != obj )
            {
                if( !( obj instanceof RemoveItemMenuItem ) )
                    return false;

                if( !itemText.equals( ( (RemoveItemMenuItem) obj ).itemText ) )
                    return false;
            }

            return true;
        }

    @Override
    public final PaymentResult getText()
        {
            return this.itemText;
        }

    @Override
    public final int hashCode()
        {
            return this.itemText.hashCode();
        }

    @Override
    public final String toString()
        {
            return "RemoveItem(text=" + this.itemText + ")";
        }
}
