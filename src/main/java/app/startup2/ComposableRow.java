/*
 * Composable callback that renders either SettingsScreen.RowContent (kind 0, and any unexpected
 * kind) or PaymentSectionLayout.Layout (kind 1), packing each call's arguments into one shared set
 * of fields. The two constructors map their parameters into those fields differently, and invoke
 * casts each field back by position, so a field's type and meaning depend on kind. Both branches
 * turn the two stored ints into separate changed flag words for the callee.
 */
package app.startup2;

import app.render.NavController;

import androidx.compose.runtime.Composer;

import runtime.ComposeUtils;

import base.Function;

import kotlin.Unit;

import app.core.SettingsScreen;

import app.intercom.ui.IntercomData;

import app.conversation.ui.ConversationData;

import app.ui.payment.PaymentSectionLayout;

import app.ui.sheet.StringResolver;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

public final class ComposableRow implements Function2
{
    public final int kind;

    /**
     * Holds a LayoutWeightElement for kind 0 and a NavController for kind 1; state, scope and
     * navigator are likewise typed per kind.
     */
    public final Object target;

    public final Object state;

    public final boolean enabled;

    public final Object scope;
    public final Object navigator;

    public final Function1 onClick;
    public final Function1 onLongClick;

    public final Function0 onDismiss;

    public final Function extra;
    public final Object extraOne;
    public final Object extraTwo;

    public final Function0 footer;

    public final int flags;
    /**
     * Second changed word; inside invoke the parameter of the same name hides it, so the branches
     * read this.changed explicitly.
     */
    public final int changed;

    public ComposableRow( LayoutWeightElement target, PaymentFormUiState state, boolean enabled,
            IntercomData scope, ConversationData navigator, Function1 onClick, Function1 onLongClick, Function0 onDismiss, Function1 extra, Function1 extraOne,
            Function1 extraTwo, Function0 footer, int flags, int changed )
        {
            this.kind = 0;

            this.target      = target;
            this.state          = state;
            this.enabled        = enabled;
            this.scope            = scope;
            this.navigator        = navigator;
            this.onClick        = onClick;
            this.onLongClick        = onLongClick;
            this.onDismiss = onDismiss;
            this.extra          = extra;
            this.extraOne      = extraOne;
            this.extraTwo         = extraTwo;
            this.footer              = footer;
            this.flags     = flags;
            this.changed   = changed;
        }

    /**
     * Parameters land in fields under other names: extraTwo goes to onClick, the Boolean
     * onLongClick goes to extraTwo, and extraThree goes to onLongClick. The kind 1 branch of
     * invoke reads them back in that same mapping, so renaming or reordering here requires
     * changing that branch too.
     */
    public ComposableRow( Function0 onDismiss, NavController target, StringResolver state, List scope,
            boolean enabled, List navigator, Function2 extra, Function0 footer, Boolean extraOne, Function1 extraTwo, Boolean onLongClick, Function1 extraThree, int flags, int changed )
        {
            this.kind = 1;

            this.onDismiss      = onDismiss;
            this.target      = target;
            this.state      = state;
            this.scope        = scope;
            this.enabled        = enabled;
            this.navigator         = navigator;
            this.extra = extra;
            this.footer   = footer;
            this.extraOne = extraOne;
            this.onClick      = extraTwo;
            this.extraTwo    = onLongClick;
            this.onLongClick      = extraThree;
            this.flags      = flags;
            this.changed   = changed;
        }

    @Override
    public final Object invoke( Object composer, Object changed )
        {
            // Because default sits on case 0, any kind other than 1 is treated as a RowContent
            // call.
            switch( this.kind )
            {
                default:
                case 0:
                {
                    Composer composerGen = (Composer) composer;

                    ( (Integer) changed ).getClass();

                    // The first flag word always has bit 0 set, for example flags 2 becomes
                    // updateChangedFlags(3); the second word passes changed without that bit.
                    int $changed = ComposeUtils.updateChangedFlags( this.flags | 0x00000001 );

                    int i = ComposeUtils.updateChangedFlags( this.changed );

                    LayoutWeightElement target = (LayoutWeightElement) this.target;

                    Function1 onClickGen = (Function1) this.extraTwo;

                    SettingsScreen.RowContent( target, (PaymentFormUiState) this.state, this.enabled, (IntercomData) this.scope, (ConversationData) this.navigator, this.onClick, this.onLongClick, this.onDismiss, (Function1) this.extra, (Function1) this.extraOne, onClickGen, this.footer, composerGen, $changed, i );

                    return Unit.INSTANCE;
                }

                case 1:
                {
                    Composer composerGen = ( (Composer) composer );

                    ( (Integer) changed ).intValue();

                    int $changed = ComposeUtils.updateChangedFlags( this.flags | 0x00000001 );

                    int i = ComposeUtils.updateChangedFlags( this.changed );

                    PaymentSectionLayout.Layout( this.onDismiss, (NavController) this.target, (StringResolver) this.state, (List) this.scope, this.enabled, (List) this.navigator, (Function2) this.extra, this.footer, (Boolean) this.extraOne, this.onClick, (Boolean) this.extraTwo, this.onLongClick, composerGen, $changed, i );

                    return Unit.INSTANCE;
                }
            }
        }
}
