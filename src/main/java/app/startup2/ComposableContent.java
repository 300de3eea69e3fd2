/*
 * Composable callback that forwards a PaymentFormUiState, an enabled flag and seven callbacks to
 * SettingsScreen.SettingsContent. The composer given to invoke is used for the call, while the
 * incoming changed value is only cast to Integer; the flags handed on come from the stored flags
 * field.
 */
package app.startup2;

import androidx.compose.runtime.Composer;

import runtime.ComposeUtils;

import kotlin.Unit;

import app.core.SettingsScreen;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

public final class ComposableContent implements Function2
{
    public final PaymentFormUiState state;

    public final boolean enabled;

    public final Function1 onClick;
    public final Function1 onLongClick;

    public final Function0 trailing;

    public final Function1 onDismiss;
    public final Function1 onConfirm;

    public final Function1 onCancel;
    public final Function0 footer;

    /**
     * Changed bits captured from the caller's composition, combined with bit 0 inside invoke.
     */
    public final int flags;

    public ComposableContent( PaymentFormUiState state,
            boolean enabled, Function1 onClick, Function1 onLongClick,
            Function0 trailing, Function1 onDismiss, Function1 onConfirm, Function1 onCancel, Function0 footer, int flags )
        {
            this.state      = state;
            this.enabled      = enabled;
            this.onClick = onClick;
            this.onLongClick  = onLongClick;
            this.trailing        = trailing;
            this.onDismiss      = onDismiss;
            this.onConfirm     = onConfirm;
            this.onCancel      = onCancel;
            this.footer              = footer;
            this.flags     = flags;
        }

    @Override
    public final Object invoke( Object composer, Object changed )
        {
            Composer composerGen = ( (Composer) composer );

            ( (Integer) changed ).intValue();

            // The lowest bit is forced on before updateChangedFlags, so stored flags 0 are sent as
            // updateChangedFlags(1) and stored flags 4 as updateChangedFlags(5).
            int $changed = ComposeUtils.updateChangedFlags( this.flags | 0x00000001 );

            SettingsScreen.SettingsContent( this.state, this.enabled, this.onClick, this.onLongClick, this.trailing, this.onDismiss, this.onConfirm, this.onCancel, this.footer, composerGen, $changed );

            return Unit.INSTANCE;
        }
}
