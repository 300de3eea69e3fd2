/*
 * Composable callback that forwards a PaymentFormUiState, an enabled flag, IntercomData,
 * ConversationData and ten callbacks to SettingsScreen.ScreenContent. Whatever kind holds, invoke
 * makes the same call: default shares case 0 and case 1 repeats it. The first changed word passed
 * on is computed from a fixed constant, and the second from the stored flags.
 */
package app.startup2;

import androidx.compose.runtime.Composer;

import runtime.ComposeUtils;

import kotlin.Unit;

import app.core.SettingsScreen;

import app.intercom.ui.IntercomData;

import app.conversation.ui.ConversationData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

public final class ComposableScreen implements Function2
{
    public final int kind;

    public final PaymentFormUiState state;

    public final boolean enabled;

    public final IntercomData scope;
    public final ConversationData navigator;

    public final Function1 onClick;
    public final Function1 onLongClick;

    public final Function0 onDismiss;
    public final Function0 onConfirm;

    public final Function0 onCancel;
    public final Function0 footer;

    public final Function1 onValueChange;
    public final Function1 onSelect;
    public final Function1 onLast;

    public final Function0 trailing;

    /**
     * Filled from the constructor's changed parameter; invoke passes it through updateChangedFlags
     * as the callee's second flag word.
     */
    public final int flags;

    public ComposableScreen( PaymentFormUiState state,
            boolean enabled, IntercomData scope, ConversationData navigator,
            Function1 onClick, Function1 onLongClick, Function0 onDismiss, Function0 onConfirm,
            Function0 onCancel, Function0 footer, Function1 onValueChange, Function1 onSelect, Function1 onLast, Function0 trailing, int currentState, int changed, int kind )
        {
            // Stored as given; 1 selects the case 1 branch and every other value falls to case 0.
            this.kind = kind;

            this.state      = state;

            this.enabled      = enabled;

            this.scope        = scope;
            this.navigator    = navigator;
            this.onClick      = onClick;
            this.onLongClick  = onLongClick;

            this.onDismiss        = onDismiss;
            this.onConfirm        = onConfirm;

            this.onCancel    = onCancel;
            this.footer          = footer;

            this.onValueChange      = onValueChange;

            this.onSelect      = onSelect;
            this.onLast      = onLast;

            this.trailing     = trailing;

            this.flags = changed;
        }

    @Override
    public final Object invoke( Object composer, Object changed )
        {
            Composer composerGen = (Composer) composer;

            int $changed;

            switch( this.kind )
            {
                default:
                case 0:
                {
                    ( (Integer) changed ).getClass();

                    // The incoming changed value is only cast and checked for null via getClass,
                    // then dropped; the first flag word is always updateChangedFlags(4609),
                    // independent of the caller.
                    $changed = ComposeUtils.updateChangedFlags( 4609 );

                    // The second word comes from the changed value captured at construction, so it
                    // reflects the caller's state when this object was built, not at invoke time.
                    int flags = ComposeUtils.updateChangedFlags( this.flags );

                    Function1 onLast = this.onLast;
                    Function0 onTrailingActionClick = this.trailing;

                    SettingsScreen.ScreenContent( this.state, this.enabled, this.scope, this.navigator, this.onClick, this.onLongClick, this.onDismiss, this.onConfirm, this.onCancel, this.footer, this.onValueChange, this.onSelect, onLast, onTrailingActionClick, composerGen, $changed, flags );

                    return Unit.INSTANCE;
                }

                // Same call as the case above; both kind values render identically.
                case 1:
                {
                    ( (Integer) changed ).getClass();

                    $changed = ComposeUtils.updateChangedFlags( 4609 );

                    int flags = ComposeUtils.updateChangedFlags( this.flags );

                    Function1 onLast = this.onLast;
                    Function0 onTrailingActionClick = this.trailing;

                    SettingsScreen.ScreenContent( this.state, this.enabled, this.scope, this.navigator, this.onClick, this.onLongClick, this.onDismiss, this.onConfirm, this.onCancel, this.footer, this.onValueChange, this.onSelect, onLast, onTrailingActionClick, composerGen, $changed, flags );

                    return Unit.INSTANCE;
                }
            }
        }
}
