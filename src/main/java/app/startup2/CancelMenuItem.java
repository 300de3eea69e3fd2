/*
 * Defines the Cancel entry of the wallet menu as a shared singleton. Any two CancelMenuItem
 * objects count as equal whatever text or tag they hold, and hashCode returns a fixed value so
 * equal items hash alike.
 */
package app.startup2;

import app.core.LazyCompanion;

import text.PaymentText;

public final class CancelMenuItem extends WalletMenuItem
{
    /**
     * Built with dismissable set to false, so isDismissable reports false for this shared item.
     */
    public static final CancelMenuItem INSTANCE = new CancelMenuItem( LazyCompanion.getString( 0x7F1403BE ), "WALLET_MENU_CANCEL_TAG", false );

    public CancelMenuItem( PaymentText text, String tag, boolean isDismissable )
        {
            super( text, tag, isDismissable );
        }

    @Override
    public final boolean equals( Object obj )
        {
            if( this != obj )
            {
                if( !( obj instanceof CancelMenuItem ) )
                    return false;
            }

            return true;
        }

    @Override
    public final int hashCode()
        {
            return -843589244;
        }

    @Override
    public final String toString()
        {
            return "Cancel";
        }
}
