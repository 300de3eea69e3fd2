/*
 * Set-as-default entry of the wallet menu, shared as a singleton that is not dismissable. Equality
 * depends only on the type, so any two instances are equal whatever text or tag they hold, and
 * hashCode returns a constant to match.
 */
package app.startup2;

import app.core.LazyCompanion;

import text.PaymentText;

public final class SetAsDefaultMenuItem extends WalletMenuItem
{
    public static final SetAsDefaultMenuItem INSTANCE = new SetAsDefaultMenuItem( LazyCompanion.getString( 0x7F1404CA ), "WALLET_MENU_SET_AS_DEFAULT_TAG", false );

    public SetAsDefaultMenuItem( PaymentText text, String tag, boolean isDismissable )
        {
            super( text, tag, isDismissable );
        }

    @Override
    public final boolean equals( Object obj )
        {
            if( this != obj )
            {
                if( !( obj instanceof SetAsDefaultMenuItem ) )
                    return false;
            }

            return true;
        }

    @Override
    public final int hashCode()
        {
            return -885878025;
        }

    @Override
    public final String toString()
        {
            return "SetAsDefault";
        }
}
