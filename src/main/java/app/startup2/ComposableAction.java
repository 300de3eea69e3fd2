/*
 * Composable callback that renders one of two rows depending on kind: kind 0 renders
 * PaymentComposables.RadioPaymentItem and kind 1 renders WalletScreenKt.AutoTopUpSection. Each
 * constructor fixes kind and stores its arguments in shared Object-typed fields, and invoke casts
 * them back to the types that constructor took. The fields therefore mean different things per
 * kind: in kind 0 callback holds a SheetInputState and the two actions are Function0, while in
 * kind 1 callback is a Function1 and the two actions are Strings.
 */
package app.startup2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import app.core.PaymentComposables;

import app.core.WalletScreenKt;

import app.ui.StringResolver;

import app.parcel4.SheetInputState;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

public final class ComposableAction implements Function2
{
    /**
     * Selects the branch in invoke; the first constructor sets 0 and the second sets 1, and any
     * value other than 0 takes the default branch.
     */
    public final int kind;

    public final boolean enabled;
    public final boolean checked;
    public final boolean visible;
    public final Object owner;
    public final Object callback;
    public final Object primaryAction;
    public final Object secondaryAction;

    public ComposableAction( Modifier owner, SheetInputState callback,
                            boolean enabled, boolean checked, boolean visible, Function0 primaryAction, Function0 secondaryAction, int bitmask )
        {
            this.kind = 0;

            this.owner   = owner;
            this.callback = callback;
            this.enabled  = enabled;
            this.checked  = checked;
            this.visible  = visible;
            this.primaryAction    = primaryAction;
            this.secondaryAction   = secondaryAction;
        }

    public ComposableAction( StringResolver owner,
                            boolean enabled, Function1 callback, boolean checked, boolean visible, String primaryAction, String secondaryAction, int bitmask )
        {
            this.kind = 1;

            this.owner   = owner;
            this.enabled  = enabled;
            this.callback   = callback;
            this.checked  = checked;
            this.visible  = visible;
            this.primaryAction   = primaryAction;
            this.secondaryAction  = secondaryAction;
        }

    @Override
    public final Object invoke( Object composer, Object changed )
        {
            int $changed;

            Composer composerGen;

            switch( this.kind )
            {
                // The changed argument is cast to Integer only, so a non-Integer value fails here,
                // but its value is not passed on; the flags sent down come from
                // updateChangedFlags(1).
                case 0:
                {
                    composerGen = ( (Composer) composer );

                    ( (Integer) changed ).intValue();

                    $changed = RecomposeScopeImplKt.updateChangedFlags( 0x00000001 );

                    SheetInputState stateCallbackGen = (SheetInputState) this.callback;

                    Function0 firstAction = (Function0) this.primaryAction;

                    Function0 secondAction = (Function0) this.secondaryAction;

                    PaymentComposables.RadioPaymentItem( (Modifier) this.owner, stateCallbackGen, this.enabled, this.checked, this.visible, firstAction, secondAction, composerGen, $changed );

                    return Unit.INSTANCE;
                }

                // Reached for kind 1; the casts below hold because the second constructor stored a
                // StringResolver, a Function1 and two Strings.
                default:
                {
                    composerGen = ( (Composer) composer );

                    ( (Integer) changed ).intValue();

                    $changed = RecomposeScopeImplKt.updateChangedFlags( 0x00000001 );

                    String primaryActionGen = (String) this.primaryAction;

                    String secondaryActionGen = (String) this.secondaryAction;

                    WalletScreenKt.AutoTopUpSection( (StringResolver) this.owner, this.enabled, (Function1) this.callback, this.checked, this.visible, primaryActionGen, secondaryActionGen, composerGen, $changed );

                    return Unit.INSTANCE;
                }
            }
        }
}
