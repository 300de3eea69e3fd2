/*
 * Composable callback that forwards two booleans and an action to
 * PaymentComposables.MenuOrLoadingIndicator. The stored flags, with bit 0 forced on, become the
 * changed flags, so 4 becomes updateChangedFlags(5); the changed value given to invoke is only
 * cast to Integer.
 */
package app.startup2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import app.core.PaymentComposables;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class ComposableSetup implements Function2
{
    public final boolean enabled;
    public final boolean visible;
    public final Function0 action;
    public final int flags;

    /**
     * Parameter order differs from field order: flags and action come first, then enabled and
     * visible.
     */
    public ComposableSetup( int flags, Function0 action, boolean enabled, boolean visible )
        {
            this.enabled  = enabled;
            this.visible  = visible;
            this.action       = action;
            this.flags  = flags;
        }

    @Override
    public final Object invoke( Object composer, Object changed )
        {
            Composer composerGen = ( (Composer) composer );

            ( (Integer) changed ).intValue();

            int $changed = RecomposeScopeImplKt.updateChangedFlags( this.flags | 0x00000001 );

            PaymentComposables.MenuOrLoadingIndicator( this.enabled, this.visible, this.action, composerGen, $changed );

            return Unit.INSTANCE;
        }
}
