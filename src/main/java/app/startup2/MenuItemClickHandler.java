/*
 * Click handler with two modes. Kind 0 takes a MenuItem and runs one of three callbacks by its
 * concrete type: SetAsDefaultMenuItem runs onSetAsDefault, RemoveItemMenuItem runs onRemove,
 * CancelMenuItem runs onCancel, and any other item runs nothing. Any other kind casts the argument
 * to SpaceItemType and returns the result of HomeContentScreenKt.g, called with the three
 * callbacks and that item.
 */
package app.startup2;

import io.intercom.android.sdk.m5.home.data.SpaceItemType;

import io.intercom.android.sdk.m5.home.ui.HomeContentScreenKt;

import kotlin.Unit;

import menu.MenuItem;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class MenuItemClickHandler implements Function1
{
    public final int kind;

    public final Function0 onSetAsDefault;
    public final Function0 onRemove;
    public final Function0 onCancel;

    public MenuItemClickHandler( Function0 onSetAsDefault, Function0 onRemove, Function0 onCancel, int kind )
    {
        this.kind = kind;

        this.onSetAsDefault = onSetAsDefault;
        this.onRemove   = onRemove;
        this.onCancel   = onCancel;
    }

    @Override
    public final Object invoke( Object object )
    {
        switch( this.kind )
        {
            case 0:
            {
                // A null item matches no instanceof test, so it is ignored and Unit is still
                // returned.
                MenuItem menuItem = (MenuItem) object;

                if( menuItem instanceof SetAsDefaultMenuItem )
                {
                    this.onSetAsDefault.invoke();
                }
                else if( menuItem instanceof RemoveItemMenuItem )
                {
                    this.onRemove.invoke();
                }
                else if( menuItem instanceof CancelMenuItem )
                {
                    this.onCancel.invoke();
                }

                return Unit.INSTANCE;
            }

            default:
            {
                SpaceItemType item = (SpaceItemType) object;

                return HomeContentScreenKt.g( this.onSetAsDefault, this.onRemove, this.onCancel, item );
            }
        }
    }
}
